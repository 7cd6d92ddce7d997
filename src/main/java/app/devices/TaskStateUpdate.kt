package app.devices

import app.setup.SetupState
import app.setup.SetupSource
import kotlinx.coroutines.flow.MutableStateFlow

class TaskStateUpdate(
    private val setup: SetupSource,
    private val state: MutableStateFlow<SetupState>,
    private val task: DeviceSyncManager.Task
) : suspend () -> Unit {
    override suspend fun invoke() {
        // State stays untouched when the setup source has no pending entry.
        val result = setup.next()
        if (result != null) {
            // Retry until the compare-and-set succeeds against the latest state.
            while (true) {
                val oldState: SetupState = state.value
                var newState: SetupState = oldState
                // States other than Devices are written back unchanged, so one successful
                // compare-and-set still ends the loop.
                if (oldState is SetupState.Devices) {
                    // Adds the task's file id to the current selection's files.
                    newState = oldState.copy(
                        oldState.deviceState.copy(
                            files = oldState.deviceState.files + task.transfer.file.id
                        )
                    )
                }
                // compareAndSet compares by equality; a write between the read and this call
                // forces another pass.
                if (state.compareAndSet(oldState, newState)) break
            }
        }
    }
}
