/*
 * Applies MarkOwnerTransition to the shared setup state flow; LaunchMarkOwnerBlock runs a new
 * instance per call.
 */
package app.devices

import app.setup.SetupState
import app.setup.MarkOwnerTransition
import kotlinx.coroutines.flow.MutableStateFlow

class MarkOwnerBlock(private val state: MutableStateFlow<SetupState>) : suspend () -> Unit {
    override suspend fun invoke() {
        MarkOwnerTransition.INSTANCE.apply(state)
    }
}
