package app.setup

import platform.Permission

/** Where the app's own setup stands. */
sealed class AppSetupState {
    sealed class Step : AppSetupState() {
        /** Granting the permissions; [dialog] is the one shown over the list, if any. */
        data class Permissions(val dialog: Dialog? = null) : Step() {
            sealed class Dialog {
                data class PermissionRationale(val permission: Permission) : Dialog()

                object Confirm : Dialog()
            }
        }

        data class Finished(val permissions: Permissions) : Step()
    }
}
