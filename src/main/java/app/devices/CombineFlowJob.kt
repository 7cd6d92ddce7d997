package app.devices

import a0.h2_2
import app.setup.BackTransitionSetup
import app.setup.SetupUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CombineFlowJob(
    private val first: Flow<BackTransitionSetup.Ready>,
    private val second: Flow<DeviceSyncManager.Mode>,
    private val handler: h2_2
) : suspend () -> Flow<SetupUiState.Devices> {
    override suspend fun invoke(): Flow<SetupUiState.Devices> {
        // combine emits only after both flows have emitted, then again on every new value from
        // either.
        return combine(first, second, CombineMapper(handler))
    }
}
