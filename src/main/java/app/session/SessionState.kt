package app.session

/** What the session monitor tells its screen. */
sealed class SessionState {
    /** The countdown's progress, 0 to 100. */
    data class Progress(val percent: Int) : SessionState()

    object Close : SessionState()
}
