/*
 * Runs TaskUploadBlock for the task through runLocked with the given mutex, which callers share
 * across submissions.
 */
package app.devices

import app.sync2.AppComponent
import app.ext.runLocked
import app.setup.SetupSource
import kotlinx.coroutines.sync.Mutex

suspend fun TaskSubmitSuspend(
   lock: Mutex,
   setup: SetupSource,
   task: DeviceSyncManager.Task,
   appComponent: AppComponent
) {
   runLocked(lock, TaskUploadBlock(setup, task, appComponent))
}
