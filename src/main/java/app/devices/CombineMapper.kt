package app.devices

import a0.h2_2
import app.setup.BackTransitionSetup
import app.setup.SetupUiState

class CombineMapper(private val handler: h2_2) :
    suspend (BackTransitionSetup.Ready, DeviceSyncManager.Mode) -> SetupUiState.Devices {
    override suspend fun invoke(state: BackTransitionSetup.Ready, mode: DeviceSyncManager.Mode): SetupUiState.Devices {
            // Builds one Devices state per combined pair and passes the handler through unchanged.
            return SetupUiState.Devices(
                state,
                mode,
                handler
            )
    }
}
