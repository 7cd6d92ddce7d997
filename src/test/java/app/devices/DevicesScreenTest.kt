/*
 * Starts MainActivity over a database that ShowScreen has reset and filled from an SQL script,
 * then drives the devices overview by clicking labels and pressing Back, and checks the shown text
 * and the activity's SetupState. waitFor lets the main looper and background executors run until a
 * condition holds. Clicks settle the screen after each step, and tearing down the activity settles
 * it once more.
 */
package app.devices

import android.os.Looper
import android.view.View
import app.setup.MainActivity
import app.setup.SetupState
import app.setup.ShowScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The devices overview's jobs, each clicked through from the start on the devices and users of devices.sql. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesScreenTest {
    private val screen = ShowScreen()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * The database is reset and seeded before the activity is built, so the activity reads the
     * seeded rows when it starts.
     */
    private fun start(seed: String = javaClass.getResource("/devices.sql")!!.readText()) {
        screen.fresh()
        screen.seed(seed)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    // Compose's pending frames and snackbar timers end with the activity (see MainActivityTest)
    @After
    fun end() {
        controller.pause().stop().destroy()
        screen.settle()
    }

    private fun root() = activity.findViewById<View>(android.R.id.content)

    // lets the main thread and the app's executors run until the condition holds (at most some seconds)
    private fun waitFor(condition: () -> Boolean): Boolean {
        // 500 rounds of 10 ms looper time plus a 10 ms real sleep, which is about 5 s at most. The
        // sleep gives the app's executors time to run, and the condition is checked one last time
        // after the loop.
        repeat(500) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return condition()
    }

    /**
     * "<Back>" stands for the system back action. Any other label has to become clickable within
     * the wait, or the assertion fails naming that label.
     */
    private fun click(vararg labels: String) = labels.forEach {
        if (it == "<Back>") activity.onBackPressedDispatcher.onBackPressed() else assertTrue(it, waitFor { screen.click(root(), it) })
        screen.settle()
    }

    /**
     * Waits for text to appear. Checks that text is absent call screen.shows directly, because
     * waiting would only run out the whole timeout before returning false.
     */
    private fun shows(text: String) = waitFor { screen.shows(root(), text) }

    @Test
    fun showsTheStoredDevicesAndUsersAndMoreOfThemOnTheModeSwitch() {
        start()
        assertTrue(shows("Tablet") && shows("Ben") && shows("Cleo") && shows("A setup entry is waiting to be completed."))
        assertFalse(screen.shows(root(), "Kid phone") || screen.shows(root(), "Anna"))
        // Each mode switch shows more entries: the first adds the child's phone, the second adds
        // the parents.
        click("Show more")
        assertTrue(shows("Kid phone") && !screen.shows(root(), "Parent phone"))
        click("Show more")
        // all devices shown: the parents are listed too
        assertTrue(shows("Parent phone") && shows("Anna") && shows("Show fewer"))
    }

    @Test
    fun anEmptyDatabaseShowsTheEmptyOverview() {
        start("")
        assertTrue(shows("No devices") && shows("No users") && shows("No account is set up on this device."))
    }

    @Test
    fun opensADeviceInItsPlainViewAndBackReturns() {
        start()
        click("Tablet")
        // The state for managing a device carries the id of the clicked device.
        assertEquals("d1", (activity.state.value as SetupState.Device.Managing).deviceId)
        assertTrue(shows("SetupState.Device.Managing") && shows("d1"))
        click("<Back>")
        assertTrue(activity.state.value is SetupState.Devices && shows("Tablet"))
    }

    @Test
    fun opensAChildAndAParent() {
        start()
        click("Ben")
        assertTrue(shows("SetupState.Child.Managing") && shows("c1"))
        // After Back, the parent only becomes visible after two switches to the full list.
        click("<Back>", "Show more", "Show more", "Anna")
        assertTrue(shows("SetupState.Parent.Managing") && shows("p1"))
    }

    @Test
    fun aRestrictedChildOpensOnlyWithASetupOrOnItsOwnDevice() {
        // Renaming the auth_token key in the seed leaves no stored token, so opening that child
        // leaves the overview in place.
        start(javaClass.getResource("/devices.sql")!!.readText().replace("'auth_token'", "'no_token'"))
        click("Cleo")
        assertTrue(activity.state.value is SetupState.Devices)
        // the task request asks for a setup too, and sends nothing without one
        click("Request")
        assertTrue(shows("Queued changes: 0"))
        // Adding the token while the activity runs is enough for the next click to open the child.
        screen.seed("INSERT INTO settings (`key`, value) VALUES ('auth_token', 't')")
        click("Cleo")
        assertTrue(shows("SetupState.Child.Managing") && shows("c2"))
        // on the child's own device (the tablet) no setup is needed
        screen.seed("DELETE FROM settings WHERE `key` = 'auth_token'")
        // Marks d1 as this device. With the token removed again, the child opens because it is on
        // its own device.
        activity.getSharedPreferences("settings", 0).edit().putString("device_id", "d1").commit()
        click("<Back>", "Cleo")
        assertTrue(shows("c2"))
    }

    @Test
    fun summaryAndBackShowTheirStates() {
        start()
        click("Summary")
        assertTrue(activity.state.value is SetupState.Summary && shows("SetupState.Summary"))
        // System back leaves Summary, and the Back label then opens the Back state.
        click("<Back>", "Back")
        assertTrue(activity.state.value is SetupState.Back && shows("SetupState.Back"))
        click("<Back>")
        assertTrue(activity.state.value is SetupState.Devices)
        // Back from the overview finishes the activity.
        click("<Back>")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun marksTheOwnerAndUpdatesTheList() {
        start()
        click("Mark owner")
        assertTrue(shows("Owner marked"))
        click("Update list")
        assertTrue(shows("Listed devices: 1"))
    }

    @Test
    fun requestsUploadsAndSelectsAUsersTask() {
        start()
        // Each request and upload adds one queued change, and selecting shows the chosen user's
        // files.
        click("Request")
        assertTrue(shows("Queued changes: 1"))
        click("Upload")
        assertTrue(shows("Queued changes: 2"))
        click("Select")
        assertTrue(shows("Selected files: c1"))
    }
}
