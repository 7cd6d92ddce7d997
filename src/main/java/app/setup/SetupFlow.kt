package app.setup

import androidx.compose.material.SnackbarHostState

object SetupFlow {
    /** The idle stage's screen: its stage, its snackbar and its three actions. */
    class Callbacks(
        val currentStage: SetupState.Stage.Idle,
        val snackbar: SnackbarHostState,
        val showLoading: () -> Unit,
        val showError: () -> Unit,
        val continueMain: () -> Unit
    )
}
