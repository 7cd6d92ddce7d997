/*
 * Task-request click handler: each call launches TaskRequestSuspend through
 * DeviceSyncManager.launch. It hands over the setup source, app component and SetupEvent channel,
 * which that function uses to report a skipped request.
 */
package app.devices

import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.channels.SendChannel
import app.setup.SetupEvent
import app.setup.SetupSource

internal class TaskRequestLambda(
   private val setup: SetupSource,
   private val appComponent: AppComponent,
   private val channel: SendChannel<SetupEvent>,
   private val scope: CoroutineScope,
   private val snackbar: SnackbarHostState
) : (DeviceSyncManager.Task) -> Unit {
   override fun invoke(task: DeviceSyncManager.Task) {
      DeviceSyncManager.launch(scope, snackbar, appComponent) {
         TaskRequestSuspend(setup, appComponent, channel, task)
      }
   }
}
