package app.devices

import app.sync2.AppComponent
import coroutine.LaunchScope
import errors.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes no argument, unlike the other callbacks. Each call launches a new summary transition.
 */
internal class ChildSyncLambda(
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: LaunchScope,
   private val errorHandler: ErrorHandler,
   private val appComponent: AppComponent
) : () -> Unit {
   override fun invoke() {
      DeviceSyncManager.launchWithErrorHandling(scope, errorHandler, appComponent) { ChildSyncSuspend(stateFlow) }
   }
}
