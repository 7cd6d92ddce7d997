/*
 * Checks on the database executor whether a local profile id exists, then sends AccountMissing or,
 * if the setup source still has a next entry, SetupPending.
 */
package app.devices

import app.coroutines.runOnExecutor
import app.setup.SetupEvent
import app.setup.SetupSource
import kotlinx.coroutines.channels.SendChannel
import app.sync2.AppComponent
import threads.Threads

class DatabaseCheckBlock(
    private val channel: SendChannel<SetupEvent>,
    private val setup: SetupSource,
    private val component: AppComponent
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The check runs on the database thread pool rather than the caller's dispatcher.
        val isEmpty = runOnExecutor(Threads.instance.database(), IsEmptyCheck(component))
        if (isEmpty) {
            channel.send(SetupEvent.AccountMissing)
            // Returning here keeps a missing account from also producing SetupPending.
            return
        }
        val next = setup.next()
        if (next != null) {
            channel.send(SetupEvent.SetupPending)
        }
    }
}
