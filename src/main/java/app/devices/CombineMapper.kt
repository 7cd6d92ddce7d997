package app.devices

import androidx.compose.material.SnackbarHostState
import app.setup.SetupState
import app.setup.SetupUiState

class CombineMapper(private val snackbar: SnackbarHostState) :
    suspend (SetupState.Devices, DeviceSyncManager.Mode) -> SetupUiState.Devices {
    override suspend fun invoke(state: SetupState.Devices, mode: DeviceSyncManager.Mode): SetupUiState.Devices {
            // Builds one Devices state per combined pair and passes the snackbar through unchanged.
            return SetupUiState.Devices(
                state,
                mode,
                snackbar
            )
    }
}
