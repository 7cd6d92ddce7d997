package app.devices

import app.sync2.AppComponent
import coroutine.LaunchScope
import errors.ErrorHandler
import kotlinx.coroutines.sync.Mutex
import setup.SetupState

/**
 * Callback that returns at once and runs each task's upload later as a coroutine in the given
 * scope.
 */
internal class TaskSubmitLambda(
   private val lock: Mutex,
   private val setupState: SetupState,
   private val appComponent: AppComponent,
   private val scope: LaunchScope,
   private val errorHandler: ErrorHandler
) : (DeviceSyncManager.Task) -> Unit {
   override fun invoke(task: DeviceSyncManager.Task) {
      // Failures inside the launched block are handled through the error handler.
      DeviceSyncManager.launchWithErrorHandling(scope, errorHandler, appComponent) {
         TaskSubmitSuspend(lock, setupState, task, appComponent)
      }
   }
}
