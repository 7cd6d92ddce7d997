/*
 * Device click handler: each call starts OpenDeviceSuspend through DeviceSyncManager.launch with
 * the held scope, snackbar and app component, so invoke returns without waiting for the
 * transition.
 */
package app.devices

import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.MutableStateFlow

internal class OpenDeviceLambda(
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: CoroutineScope,
   private val snackbar: SnackbarHostState,
   private val appComponent: AppComponent
) : (DeviceSyncManager.Device) -> Unit {
   override fun invoke(device: DeviceSyncManager.Device) {
      DeviceSyncManager.launch(scope, snackbar, appComponent) { OpenDeviceSuspend(device, stateFlow) }
   }
}
