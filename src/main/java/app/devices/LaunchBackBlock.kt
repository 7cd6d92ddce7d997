package app.devices

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.setup.SetupState
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchBackBlock(
    private val state: MutableStateFlow<SetupState>,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState,
    private val component: AppComponent
) : () -> Unit {
    override fun invoke() {
        // Same launch path as LaunchMarkOwnerBlock, but the coroutine applies BackTransition instead
        // of MarkOwnerTransition.
        DeviceSyncManager.launch(scope, snackbar, component, BackBlock(state))
    }
}
