package app.devices

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.setup.SetupState
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchMarkOwnerBlock(
    private val state: MutableStateFlow<SetupState>,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
    private val component: AppComponent
) : () -> Unit {
    override fun invoke() {
        // Each call hands a new MarkOwnerBlock, bound to the same state, to
        // DeviceSyncManager.launch.
        DeviceSyncManager.launch(scope, snackbar, component, MarkOwnerBlock(state))
    }
}
