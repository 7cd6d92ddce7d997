/*
 * Maps each idle setup stage from stateLive to a Callbacks bundle for the setup flow. The loading
 * and error callbacks replace the state through updateState. The continue callback runs the
 * finishing steps in the given scope. Every bundle shares one snackbar, which launchSafely uses to
 * show a generic error when an action throws.
 */
package app.activitystate

import androidx.compose.material.SnackbarHostState
import app.R
import app.coroutines.runOnExecutor
import app.parentcontrol.ParentControl
import app.setup.AppSetup
import app.setup.SetupFlow
import app.setup.SetupState
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import threads.Threads

object ActivityStateFlows {
    fun stateFlow(
        logic: AppComponent,
        activityCommand: SendChannel<AppSetup>,
        scope: CoroutineScope,
        stateLive: Flow<SetupState.Stage.Idle>,
        updateState: (transform: (SetupState.Stage.Idle) -> SetupState) -> Unit
    ): Flow<SetupFlow.Callbacks> {
        // Created once per stateFlow call, so every emitted Callbacks holds the same snackbar
        // host.
        val snackbar = SnackbarHostState()

        return stateLive.map {
            SetupFlow.Callbacks(
                currentStage = it,
                snackbar = snackbar,
                showLoading = { updateState { SetupState.Stage.Loading(it) } },
                showError = { updateState { SetupState.Stage.Error(it) } },
                continueMain = {
                    launchSafely(scope, snackbar, logic) {
                        // The parent lock is cleared on the database thread pool, and the
                        // initializer only starts after this call returns.
                        runOnExecutor(Threads.instance.database()) {
                            ParentControl.clear(logic.parentLock())
                        }

                        logic.initializer().start()

                        // The callback given with the restart command launches an action that
                        // always throws, so its only visible effect is the generic error snackbar.
                        activityCommand.send(AppSetup.RestartApp(logic.context.packageName) {
                            launchSafely(scope, snackbar, logic) {
                                throw RuntimeException()
                            }
                        })
                    }
                }
            )
        }
    }

    // runs the action in the scope and shows a generic error message if it fails
    internal fun launchSafely(scope: CoroutineScope, snackbar: SnackbarHostState, logic: AppComponent, action: suspend () -> Unit) {
        // Returns at once; a failure reaches the user only as a snackbar, never the caller.
        scope.launch {
            try {
                action()
            } catch (e: Exception) {
                snackbar.showSnackbar(logic.context.getString(R.string.error_general))
            }
        }
    }
}
