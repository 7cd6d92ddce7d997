/*
 * Checks MainActivity's navigation between its fragments and its handling of commands sent on its
 * two channels. start resets shared state and keeps the controller so that end can tear the
 * activity down. shown returns the fragment in the content container, which the tests compare with
 * the activity's state.
 */
package app.setup

import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.devices.DevicesFragment
import app.status.MainFragment
import app.status.SettingsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import platform.Permission

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        ShowScreen().fresh()
        // The controller is stored before setup runs, so end can reach it.
        return Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
    }

    // Compose's pending frames and snackbar timers end with the activity: left behind they would hold back
    // the frames of the tests after this one
    @After
    fun end() {
        controller.pause().stop().destroy()
        ShowScreen().settle()
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(android.R.id.content)

    @Test
    fun mainScreenOpensAScreenAndBackReturns() {
        val activity = start()
        // the main screen is reached by the devices screen's add-device action
        assertTrue(activity.state.value is SetupState.Devices)
        ShowScreen().click(activity.findViewById(android.R.id.content), "Add device")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.state.value is MainState)
        // The first child of the main fragment's view holds one row per entry.
        val entries = (activity.shown()!!.requireView() as ViewGroup).getChildAt(0) as LinearLayout
        assertEquals((activity.shown() as MainFragment).entries.size, entries.childCount)

        // each entry: its icon, then its label
        val settings = (entries.getChildAt(2) as ViewGroup).getChildAt(1) as Button
        assertEquals("Settings", settings.text.toString())
        settings.performClick()
        assertTrue(activity.shown() is SettingsFragment)
        // The settings state's previous is the main state, and Back must bring back that same
        // object.
        val main = activity.state.value.previous

        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(main, activity.state.value)
        assertTrue(activity.shown() is MainFragment)
        // Back from the main screen returns to the devices screen, and there ends the activity
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.shown() is DevicesFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun carriesOutTheCommandsItIsSent() {
        val activity = start()
        var failed = false
        // trySend does not suspend. Both commands are handled by the one idle below; the unknown
        // package is expected to call its failure callback.
        activity.setupCommands.trySend(AppSetup.RestartApp("no.such.app") { failed = true })
        activity.commands.trySend(AppCommand.RequestPermission(Permission.Camera))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // This callback would reset failed to false, so failed still being true shows that it was
        // not called for the app's own package.
        activity.setupCommands.trySend(AppSetup.RestartApp(activity.packageName) { failed = false })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing && failed)
    }
}
