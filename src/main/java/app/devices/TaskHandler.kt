package app.devices

import a0.h2_2
import app.setup.BackTransitionSetup
import app.setup.SetupSource
import app.sync2.AppComponent
import jc.l0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class TaskHandler(
    private val mutex: Mutex,
    private val setup: SetupSource,
    private val state: MutableStateFlow<BackTransitionSetup>,
    private val scope: l0_2,
    private val handler: h2_2,
    private val component: AppComponent
) : (DeviceSyncManager.Task) -> Unit {
    override fun invoke(task: DeviceSyncManager.Task) {
        // Each task gets its own TaskUpdateBlock launch, and every launch shares the same mutex,
        // setup source and state.
        DeviceSyncManager.launch(scope, handler, component, TaskUpdateBlock(mutex, setup, state, task))
    }
}
