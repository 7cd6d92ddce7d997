package app.setup

import app.activitystate.MailFlow
import app.signin.verify.MailAuthState
import mail.MailAddress

/** A one-shot event the setup screens send. */
sealed class SetupEvent {
    /** No account is set up on this device. */
    data object AccountMissing : SetupEvent()

    /** A setup entry is waiting to be completed. */
    data object SetupPending : SetupEvent()

    /** A change was not sent: the device is offline. */
    data object Skipped : SetupEvent()

    /** The steps of the mail sign-up, each one the state of that flow. */
    sealed class Kind : SetupEvent() {
        /** The sign-in of [authState] is under way. */
        data class Pending(val authState: MailAuthState) : Kind()

        /** The mail a sign-in gave, to request a new family for. */
        data class Start(val pending: Pending, val address: String, val mailAddress: MailAddress) : Kind()

        /** The request for [start] was dropped. */
        data class Reset(val start: Start) : Kind()

        /** No mail was found for the sign-in. */
        data class Empty(val pending: Pending) : Kind()

        /** Ready for review: [name] is the server's, [form] the fields to fill in (none when joining a family). */
        data class Loaded(
            val origin: Kind,
            val pending: Pending,
            val address: String,
            val mailAddress: MailAddress,
            val name: String,
            val form: MailFlow.Form?
        ) : Kind() {
            val config get() = Config(name, form == null)

            val details get() = address

            class Config(val title: String, val isReadOnly: Boolean)
        }
    }
}
