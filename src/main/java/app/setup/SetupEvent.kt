package app.setup

/** A one-shot event the setup screens send. */
sealed class SetupEvent {
    /** No account is set up on this device. */
    data object AccountMissing : SetupEvent()

    /** A setup entry is waiting to be completed. */
    data object SetupPending : SetupEvent()

    /** A change was not sent: the device is offline. */
    data object Skipped : SetupEvent()
}
