package app.devices

import app.sync2.AppComponent
import coroutine.LaunchScope
import errors.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Callback that returns at once and launches the device transition later in the given scope.
 */
internal class DeviceSyncLambda(
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: LaunchScope,
   private val errorHandler: ErrorHandler,
   private val appComponent: AppComponent
) : (DeviceSyncManager.Device) -> Unit {
   override fun invoke(device: DeviceSyncManager.Device) {
      DeviceSyncManager.launchWithErrorHandling(scope, errorHandler, appComponent) { DeviceSyncSuspend(device, stateFlow) }
   }
}
