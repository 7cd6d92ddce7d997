package app.setup

/** A command the setup flows send to the launcher activity. */
sealed class AppSetup {
    /** Restart the app in [packageName]; [onFailure] runs if the restart cannot be made. */
    class RestartApp(val packageName: String, val onFailure: () -> Unit) : AppSetup()
}
