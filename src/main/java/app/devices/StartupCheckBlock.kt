/*
 * Wraps the startup database check as a suspend block that DeviceSyncManager.launch can run,
 * handing the check and the mutex shared with the task submit and select jobs to runLocked.
 */
package app.devices

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.channels.SendChannel
import app.setup.SetupEvent
import app.setup.SetupSource
import app.ext.runLocked
import app.sync2.AppComponent

class StartupCheckBlock(
    private val mutex: Mutex,
    private val channel: SendChannel<SetupEvent>,
    private val setup: SetupSource,
    private val component: AppComponent
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The whole database check runs through runLocked with the shared mutex.
        runLocked(mutex, DatabaseCheckBlock(channel, setup, component))
    }
}
