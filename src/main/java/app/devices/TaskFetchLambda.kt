package app.devices

import app.sync2.AppComponent
import coroutine.LaunchScope
import errors.ErrorHandler
import messaging.EventChannel
import setup.SetupState

/**
 * Callback that returns at once and runs each fetch later as a coroutine in the given scope.
 */
internal class TaskFetchLambda(
   private val setupState: SetupState,
   private val appComponent: AppComponent,
   private val channel: EventChannel<Any>,
   private val scope: LaunchScope,
   private val errorHandler: ErrorHandler
) : (DeviceSyncManager.Task) -> Unit {
   override fun invoke(task: DeviceSyncManager.Task) {
      DeviceSyncManager.launchWithErrorHandling(scope, errorHandler, appComponent) {
         TaskFetchSuspend(setupState, appComponent, channel, task)
      }
   }
}
