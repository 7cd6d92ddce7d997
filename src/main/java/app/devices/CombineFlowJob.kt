/*
 * Builds a flow of Devices UI states by pairing the devices state flow with the sync mode flow
 * through CombineMapper.
 */
package app.devices

import androidx.compose.material.SnackbarHostState
import app.setup.SetupState
import app.setup.SetupUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CombineFlowJob(
    private val first: Flow<SetupState.Devices>,
    private val second: Flow<DeviceSyncManager.Mode>,
    private val snackbar: SnackbarHostState
) : suspend () -> Flow<SetupUiState.Devices> {
    override suspend fun invoke(): Flow<SetupUiState.Devices> {
        // combine emits only once both flows have a value, then again on each new value from
        // either.
        return combine(first, second, CombineMapper(snackbar))
    }
}
