package app.devices

import app.sync2.AppComponent
import coroutine.LaunchScope
import errors.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import setup.SetupState

/**
 * Callback that returns at once and runs each user's transition later as a coroutine in the given
 * scope.
 */
internal class UserSyncLambda(
   private val appComponent: AppComponent,
   private val setupState: SetupState,
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: LaunchScope,
   private val errorHandler: ErrorHandler
) : (DeviceSyncManager.User) -> Unit {
   override fun invoke(user: DeviceSyncManager.User) {
      DeviceSyncManager.launchWithErrorHandling(scope, errorHandler, appComponent) {
         UserSyncSuspend(user, appComponent, setupState, stateFlow)
      }
   }
}
