/*
 * User click handler: each call launches OpenUserSuspend through DeviceSyncManager.launch. It
 * passes along the app component and setup source, which that function needs for its
 * restricted-child check.
 */
package app.devices

import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.MutableStateFlow
import app.setup.SetupSource

internal class OpenUserLambda(
   private val appComponent: AppComponent,
   private val setup: SetupSource,
   private val stateFlow: MutableStateFlow<Any>,
   private val scope: CoroutineScope,
   private val snackbar: SnackbarHostState
) : (DeviceSyncManager.User) -> Unit {
   override fun invoke(user: DeviceSyncManager.User) {
      DeviceSyncManager.launch(scope, snackbar, appComponent) {
         OpenUserSuspend(user, appComponent, setup, stateFlow)
      }
   }
}
