/*
 * Turns a selected task into a launched TaskUpdateBlock, which, under the shared mutex, adds the
 * task's file id to the Devices state when the setup source has a next entry.
 */
package app.devices

import androidx.compose.material.SnackbarHostState
import app.setup.SetupState
import app.setup.SetupSource
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class TaskSelectHandler(
    private val mutex: Mutex,
    private val setup: SetupSource,
    private val state: MutableStateFlow<SetupState>,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
    private val component: AppComponent
) : (DeviceSyncManager.Task) -> Unit {
    override fun invoke(task: DeviceSyncManager.Task) {
        // Returns at once; the update runs later in scope, so ordering between selections rests on
        // the mutex.
        DeviceSyncManager.launch(scope, snackbar, component, TaskUpdateBlock(mutex, setup, state, task))
    }
}
