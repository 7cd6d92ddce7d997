/*
 * Runs BackTransition against the shared setup state flow as a suspending block that
 * LaunchBackBlock launches.
 */
package app.devices

import app.setup.BackTransition
import app.setup.SetupState
import kotlinx.coroutines.flow.MutableStateFlow

class BackBlock(private val state: MutableStateFlow<SetupState>) : suspend () -> Unit {
    override suspend fun invoke() {
        BackTransition.INSTANCE.apply(state)
    }
}
