/*
 * Routes an opened user to the child or parent transition on the shared state. Any other user type
 * returns without changing anything.
 */
package app.devices

import androidx.lifecycle.asFlow
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import model.UserType
import app.setup.ManageChildTransition
import app.setup.ManageParentTransition
import app.setup.SetupSource

suspend fun OpenUserSuspend(
   user: DeviceSyncManager.User,
   appComponent: AppComponent,
   setup: SetupSource,
   stateFlow: MutableStateFlow<Any>
) {
   when (user.type()) {
      UserType.Child -> {
         if (user.isRestricted()) {
            // first() suspends until the device live data emits, then uses only that value; a null
            // value counts as a mismatch below.
            val current = appComponent.deviceLiveData().asFlow().first()
            // a restricted child is opened directly only from its own device
            if (current?.currentUserId != user.id()) {
               // Opened from another device, a restricted child goes on only if setup.obtain()
               // returns non-null; a null result ends here with no transition.
               if (setup.obtain() == null) {
                  return
               }
            }
         }

         ManageChildTransition(user.id()).apply(stateFlow)
      }
      UserType.Parent -> ManageParentTransition(user.id()).apply(stateFlow)
      else -> {}
   }
}
