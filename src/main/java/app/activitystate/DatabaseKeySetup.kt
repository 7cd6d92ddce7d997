/*
 * Builds the permissions step of app setup by merging the stored step state with a polled platform
 * status into a screen model whose callbacks change that state through updateState. Confirming the
 * confirm dialog clears it, then on a launched coroutine generates a key pair on the CPU executor
 * and stores it inside one database transaction on the database executor. Failures in that
 * launched work show a general error dialog.
 */
package app.activitystate

import app.R
import app.coroutines.runOnExecutor
import app.crypto.util.Curve25519Utils
import app.setup.AppCommand
import app.setup.AppSetupState
import app.setup.SetupScreen
import app.sync2.AppComponent
import command.ActivityCommand
import dbinit.DatabaseInitializer
import dialogs.ErrorDialogs
import idgen.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import permissions.SetupPermissions
import platform.Permission
import platform.PlatformIntegration
import progress.ProgressKind
import threads.Threads

object DatabaseKeySetup {

    /**
     * Key generation runs outside the transaction on the CPU executor, so the database executor
     * only does the write; the new keys are dropped if a key is already stored.
     */
    private suspend fun prepareDatabaseKey(database: AppDatabase) {
        val keys = runOnExecutor(Threads.instance.cpuExecutor()) {
            Curve25519Utils.INSTANCE.generateKeyPair()
        }

        runOnExecutor(Threads.instance.database()) {
            saveKeysIfAbsent(database, keys)
        }
    }

    private fun saveKeysIfAbsent(database: AppDatabase, keys: ByteArray) {
        // Initializer preparation, the key lookup and the conditional write all run in this one
        // transaction.
        database.runInTransaction {
            DatabaseInitializer.prepare(database)
            // keys that are already stored are never replaced
            if (database.keyStore().getKey() == null) {
                database.keyStore().setKey(keys)
            }
        }
    }

    // polls the platform status every two seconds
    fun platformFlow(platformIntegration: PlatformIntegration): Flow<SetupPermissions.Status> {
        return flow {
            // The loop never ends by itself and stops only when its collector is cancelled;
            // distinctUntilChanged below keeps identical polls from re-emitting.
            while (true) {
                emit(
                    SetupPermissions.Status(
                        cameraGranted = platformIntegration.isCameraGranted(),
                        notificationGranted = platformIntegration.isNotificationGranted(),
                        fcmAvailable = platformIntegration.isFcmAvailable(),
                        microphoneGranted = platformIntegration.isMicrophoneGranted(),
                        gpsEnabled = platformIntegration.isGpsEnabled(true),
                        batteryOptimizationDismissed = platformIntegration.isBatteryOptimizationDismissed(),
                        microphoneEnabledDefault = ProgressKind.value()
                    )
                )
                delay(2000)
            }
        }.distinctUntilChanged()
    }

    fun createStateFlow(
        logic: AppComponent,
        scope: CoroutineScope,
        activityCommand: ActivityCommand,
        stateLive: Flow<AppSetupState.Step.Permissions>,
        updateState: ((AppSetupState.Step.Permissions) -> AppSetupState) -> Unit
    ): Flow<SetupScreen.Permissions> {
        // One ErrorDialogs instance is shared by every screen this flow emits, so errors from
        // launched work appear on whichever screen is current.
        val errorDialogs = ErrorDialogs()

        fun launchWithErrorHandling(block: suspend () -> Unit) {
            scope.launch {
                try {
                    block()
                } catch (error: Exception) {
                    errorDialogs.show(logic.context.getString(R.string.error_general))
                }
            }
        }

        // combine emits once both flows have emitted, then again whenever either emits, rebuilding
        // the screen model and all its callbacks each time.
        return combine(stateLive, platformFlow(logic.platformIntegration)) { state, status ->
            val dialog = state.dialog
            val permissionDialog = if (dialog != null) {
                // Only a PermissionRationale dialog yields a permission dialog; for example, with
                // dialog = Confirm the cast gives null, so permissionDialog is null while the
                // Confirm action pair below is built.
                val permission = (dialog as? AppSetupState.Step.Permissions.Dialog.PermissionRationale)?.permission
                if (permission != null) {
                    SetupPermissions.Dialog(
                        permission,
                        {
                            // The request command is sent before the dialog is cleared; both the
                            // accept and the dismiss callbacks leave dialog = null.
                            activityCommand.send(AppCommand.RequestPermission(permission))
                            updateState { it.copy(dialog = null) }
                        },
                        { updateState { it.copy(dialog = null) } }
                    )
                } else {
                    null
                }
            } else {
                null
            }
            SetupScreen.Permissions(
                state,
                SetupPermissions(
                    status,
                    permissionDialog,
                    { permission: Permission ->
                        updateState {
                            // A new rationale replaces whatever dialog is current, including
                            // Confirm.
                            it.copy(dialog = AppSetupState.Step.Permissions.Dialog.PermissionRationale(permission))
                        }
                    }
                ),
                { updateState { it.copy(dialog = AppSetupState.Step.Permissions.Dialog.Confirm) } },
                { updateState { AppSetupState.Step.Finished(it) } },
                if (state.dialog == AppSetupState.Step.Permissions.Dialog.Confirm) SetupScreen.Permissions.ActionPair(
                    {
                        // The dialog is cleared before key preparation starts; the step is not
                        // advanced here, as finishing is left to the separate Finished callback.
                        launchWithErrorHandling {
                            updateState { it.copy(dialog = null) }
                            prepareDatabaseKey(logic.database())
                        }
                    },
                    { updateState { it.copy(dialog = null) } }
                ) else null,
                errorDialogs
            )
        }
    }
}
