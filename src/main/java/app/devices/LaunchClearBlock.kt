package app.devices

import a0.h2_2
import jc.l0_2
import app.setup.BackTransitionSetup
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchClearBlock(
    private val state: MutableStateFlow<BackTransitionSetup>,
    private val scope: l0_2,
    private val handler: h2_2,
    private val component: AppComponent
) : () -> Unit {
    override fun invoke() {
        // Same launch path as LaunchBlock, but the coroutine applies BackTransition instead of
        // MarkOwnerTransition.
        DeviceSyncManager.launch(scope, handler, component, ClearBlock(state))
    }
}
