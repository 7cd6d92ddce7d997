package progress

object ProgressKind {
    /** Whether the microphone counts as enabled before the user has chosen: it does. */
    fun value(): Boolean = true
}
