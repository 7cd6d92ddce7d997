/*
 * Task-submit click handler: each call launches TaskSubmitSuspend through
 * DeviceSyncManager.launch. Every submission from the same instance passes the same Mutex to the
 * locked upload.
 */
package app.devices

import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.sync.Mutex
import app.setup.SetupSource

internal class TaskSubmitLambda(
   private val lock: Mutex,
   private val setup: SetupSource,
   private val appComponent: AppComponent,
   private val scope: CoroutineScope,
   private val snackbar: SnackbarHostState
) : (DeviceSyncManager.Task) -> Unit {
   override fun invoke(task: DeviceSyncManager.Task) {
      // Failures inside the launched block are shown on the snackbar.
      DeviceSyncManager.launch(scope, snackbar, appComponent) {
         TaskSubmitSuspend(lock, setup, task, appComponent)
      }
   }
}
