/*
 * Bundles what the permissions step's screen needs in order to draw itself, together with the
 * callbacks it calls back into.
 */
package app.setup

import dialogs.ErrorDialogs
import permissions.SetupPermissions

/** What a step of the app's own setup shows. */
sealed class SetupScreen {
    class Permissions(
        val state: AppSetupState.Step.Permissions,
        val permissions: SetupPermissions,
        val onConfirmRequest: () -> Unit,
        val onFinish: () -> Unit,
        val confirmDialog: ActionPair?,
        val errorDialogs: ErrorDialogs
    ) : SetupScreen() {
        /**
         * The two actions of the confirm dialog: confirming it and dismissing it.
         */
        class ActionPair(val confirm: () -> Unit, val dismiss: () -> Unit)
    }
}
