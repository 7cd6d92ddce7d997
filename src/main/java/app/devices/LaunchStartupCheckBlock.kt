package app.devices

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.channels.SendChannel
import app.setup.SetupEvent
import app.setup.SetupSource
import app.sync2.AppComponent

class LaunchStartupCheckBlock(
    private val mutex: Mutex,
    private val channel: SendChannel<SetupEvent>,
    private val setup: SetupSource,
    private val component: AppComponent,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate StartupCheckBlock; all of them share one mutex, channel and
        // setup source.
        DeviceSyncManager.launch(scope, snackbar, component, StartupCheckBlock(mutex, channel, setup, component))
    }
}
