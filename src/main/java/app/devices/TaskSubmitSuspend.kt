package app.devices

import app.sync2.AppComponent
import concurrency.runExclusive
import kotlinx.coroutines.sync.Mutex
import setup.SetupState

suspend fun TaskSubmitSuspend(
   lock: Mutex,
   setupState: SetupState,
   task: DeviceSyncManager.Task,
   appComponent: AppComponent
) {
   // Only one upload runs at a time under this lock; later submits wait.
   runExclusive(lock) {
      TaskUploadBlock(setupState, task, appComponent)
   }
}
