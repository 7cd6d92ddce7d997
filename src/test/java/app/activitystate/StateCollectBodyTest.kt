/*
 * A Robolectric test collects StateCollectBody into a flow of screens, shared eagerly. It checks
 * that the actions change a shared ActivityState and that its granted flag follows a separate
 * grant flow. It also checks that start sends into a channel instead of changing the state.
 */
package app.activitystate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateCollectBodyTest {
    @Test
    fun actionsChangeTheStateAndTheGrantFollowsItsFlow() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val state = MutableStateFlow(ActivityState())
        // Updates run under a lock on the state, so each action applies its change to the previous
        // action's result.
        val callback = { change: (ActivityState) -> ActivityState -> synchronized(state) { state.value = change(state.value) } }
        val start = Channel<Unit>(Channel.UNLIMITED)
        val grant = MutableStateFlow(true)
        val component = AppComponent(ApplicationProvider.getApplicationContext<Application>())
        val screens = flow { StateCollectBody(scope, component, state, callback, start, grant).collectWith(this) }
            .stateIn(scope, SharingStarted.Eagerly, null)
        suspend fun screen(check: (ActivityStateModel.Content) -> Boolean) =
            withTimeout(5000) { screens.filterNotNull().first { check(it as ActivityStateModel.Content) } as ActivityStateModel.Content }

        // The grant flow starts at true, so the first screen to wait for is one whose state shows
        // the grant.
        val first = screen { it.state.granted }
        assertTrue(first.supported)
        first.actions.updateFlag(true)
        first.actions.updateAltFlag(true)
        first.actions.skipGrant()
        // Turning the grant flow off must reach state.granted while the three earlier action
        // results remain.
        grant.value = false
        // Only the changed fields are given; the others are expected at ActivityState's defaults.
        assertEquals(ActivityState(flag = true, altFlag = true, granted = false, grantSkipped = true), screen { !it.state.granted }.state)

        first.actions.start()
        // start is seen only as Unit arriving in the channel.
        assertEquals(Unit, withTimeout(5000) { start.receive() })
        scope.cancel()
    }
}
