/*
 * Pairs a devices setup state with its sync mode and snackbar, for the devices screen to show.
 */
package app.setup

import androidx.compose.material.SnackbarHostState
import app.devices.DeviceSyncManager

/** What a setup screen shows. */
sealed class SetupUiState {
    data class Devices(
        val state: SetupState.Devices,
        val mode: DeviceSyncManager.Mode,
        val snackbar: SnackbarHostState
    ) : SetupUiState()
}
