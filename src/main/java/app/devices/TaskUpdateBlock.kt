package app.devices

import app.setup.SetupState
import app.setup.SetupSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import app.ext.runLocked

class TaskUpdateBlock(
    private val mutex: Mutex,
    private val setup: SetupSource,
    private val state: MutableStateFlow<SetupState>,
    private val task: DeviceSyncManager.Task
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Uses runLocked with the given mutex around the selection update, as StartupCheckBlock does.
        runLocked(mutex, TaskStateUpdate(setup, state, task))
    }
}
