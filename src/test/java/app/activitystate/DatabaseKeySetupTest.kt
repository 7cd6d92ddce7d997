/*
 * Robolectric tests drive DatabaseKeySetup's permission screens through its state flow. The flow
 * is built from a real AppComponent, an unlimited channel that collects AppCommands and a
 * MutableStateFlow holding the current Permissions step. Its update lambda writes any Permissions
 * result back into that state and keeps any other result in finished. Screens are read by waiting
 * for the first one that matches a predicate. The tests then call its callbacks and check the
 * commands, steps and stored keys that result.
 */
package app.activitystate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.setup.AppCommand
import app.setup.AppSetupState
import app.setup.SetupScreen
import app.sync2.AppComponent
import command.ActivityCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.Permission

@RunWith(RobolectricTestRunner::class)
class DatabaseKeySetupTest {
    private val component = AppComponent(ApplicationProvider.getApplicationContext<Application>())
    private val scope = CoroutineScope(Dispatchers.Default)
    private val commands = Channel<AppCommand>(Channel.UNLIMITED)
    private val state = MutableStateFlow(AppSetupState.Step.Permissions())
    private var finished: AppSetupState? = null
    /**
     * Eager sharing starts collecting as the test object is built, so screens are already arriving
     * before a test waits. The initial null is filtered out by screen.
     */
    private val screens: StateFlow<SetupScreen.Permissions?> = DatabaseKeySetup.createStateFlow(component, scope, ActivityCommand(commands), state) { change ->
        when (val next = change(state.value)) {
            is AppSetupState.Step.Permissions -> state.value = next
            else -> finished = next
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Updates arrive asynchronously on Dispatchers.Default, so this waits for a matching screen
     * instead of reading the current one. A miss fails the test after 5000 ms.
     */
    private fun screen(check: (SetupScreen.Permissions) -> Boolean) = runBlocking {
        withTimeout(5000) { screens.filterNotNull().first(check) }
    }

    @Test
    fun aPermissionIsRequestedAfterItsRationaleAndTheStepFinishes() = runBlocking {
        assertFalse(screen { true }.permissions.status.cameraGranted)
        screen { true }.permissions.onRequest(Permission.Camera)
        // Requesting only opens the rationale dialog. Confirming it is what sends the
        // RequestPermission command read next.
        screen { it.permissions.dialog != null }.permissions.dialog!!.onConfirm()

        assertEquals(Permission.Camera, (withTimeout(5000) { commands.receive() } as AppCommand.RequestPermission).permission)
        assertNull(screen { it.state.dialog == null }.permissions.dialog)
        screen { true }.onFinish()
        // Finishing wraps the Permissions step in Finished, which the update lambda stores in
        // finished instead of in state.
        assertEquals(AppSetupState.Step.Finished(AppSetupState.Step.Permissions()), finished)
        scope.cancel()
    }

    @Test
    fun confirmingStoresTheDatabaseKeyPairOnlyOnce() = runBlocking {
        val keys = component.database().keyStore()
        // Each round waits for no open dialog, opens one, confirms it and polls every 10 ms until
        // a key is stored. The second round therefore runs with a key already present.
        repeat(2) {
            screen { it.confirmDialog == null }.onConfirmRequest()
            screen { it.confirmDialog != null }.confirmDialog!!.confirm()
            withTimeout(5000) { while (keys.getKey() == null) delay(10) }
        }
        val first = keys.getKey()!!
        assertEquals(64, first.size)
        // After a further 500 ms the stored key must still equal the first one, so the second
        // confirmation did not replace it.
        delay(500)
        assertArrayEquals(first, keys.getKey())
        scope.cancel()
    }
}
