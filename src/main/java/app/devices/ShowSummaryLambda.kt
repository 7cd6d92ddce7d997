/*
 * Summary click handler: each call launches ShowSummarySuspend through DeviceSyncManager.launch in
 * the held scope, so the state change runs asynchronously after invoke returns.
 */
package app.devices

import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.MutableStateFlow

internal class ShowSummaryLambda(
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: CoroutineScope,
   private val snackbar: SnackbarHostState,
   private val appComponent: AppComponent
) : () -> Unit {
   override fun invoke() {
      DeviceSyncManager.launch(scope, snackbar, appComponent) { ShowSummarySuspend(stateFlow) }
   }
}
