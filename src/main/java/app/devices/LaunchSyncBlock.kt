package app.devices

import a0.h2_2
import jc.l0_2
import kotlinx.coroutines.sync.Mutex
import lc.z_2
import app.setup.SetupSource
import app.sync2.AppComponent

class LaunchSyncBlock(
    private val mutex: Mutex,
    private val channel: z_2,
    private val setup: SetupSource,
    private val component: AppComponent,
    private val scope: l0_2,
    private val handler: h2_2
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate SyncBlock; all of them share one mutex, channel and setup
        // source.
        DeviceSyncManager.launch(scope, handler, component, SyncBlock(mutex, channel, setup, component))
    }
}
