package app.devices

import a0.h2_2
import jc.l0_2
import app.setup.BackTransitionSetup
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchBlock(
    private val state: MutableStateFlow<BackTransitionSetup>,
    private val scope: l0_2,
    private val handler: h2_2,
    private val component: AppComponent
) : () -> Unit {
    override fun invoke() {
        // Each call hands a new CollectBlock, bound to the same state, to
        // DeviceSyncManager.launch.
        DeviceSyncManager.launch(scope, handler, component, CollectBlock(state))
    }
}
