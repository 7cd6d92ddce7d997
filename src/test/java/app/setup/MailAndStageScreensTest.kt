/*
 * UI tests of MainActivity's mail sign-in and sign-up, its stages, permissions, session and
 * parent-password screens. They are driven through ShowScreen's click, type and shows helpers over
 * the activity's content view and any showing dialog. Every tap or entry first waits for its label
 * and then settles, so each step starts from a screen that has caught up with the last one. The
 * stored token is read through the status DAO. fresh resets state shared between tests, and end
 * tears the activity down so its pending work does not reach the next test.
 */
package app.setup

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.R
import app.activitystate.keyStore
import app.sync2.AppComponentFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

// Each job is reached as a user does with the start command: from the main screen, by its entry.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MailAndStageScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read calls AppComponentFactory.create again.
     */
    private val dao get() = AppComponentFactory.create(app).database().statusDao()
    private val screen = ShowScreen()
    /**
     * end reads this, so every test must call open or openRestrictedChild first; Kotlin throws on
     * reading an unset lateinit.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    // the screen, and a dialog over it first
    private val roots get() = screen.roots(activity).reversed()

    @Before
    fun fresh() = screen.fresh()

    // what the screens started ends with the activity
    @After
    fun end() {
        // The activity is pausing, stopping and destroying in lifecycle order, and its remaining
        // work is settled afterwards.
        controller.pause().stop().destroy()
        screen.settle()
    }

    // the launcher's way to the main screen (the devices overview's Add device), then the entry that shows [entry]
    private fun open(entry: String) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first tap leaves the devices overview; the second opens the entry on the main
        // screen.
        tap("Add device")
        tap(entry)
    }

    // what is tapped or typed into is waited for first
    private fun tap(label: String) {
        waitFor(label)
        // A roots entry is tried in order, dialog first, and the assertion message names the label
        // that matched nothing.
        assertTrue(label, roots.any { screen.click(it, label) })
        screen.settle()
    }

    private fun enter(label: String, text: String) {
        waitFor(label)
        assertTrue(label, roots.any { screen.type(it, label, text) })
        screen.settle()
    }

    /**
     * Back goes through the activity's dispatcher, and what it started is then settled.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { screen.settle() }

    // a snackbar's time runs in real time: up to ten seconds
    private fun waitFor(text: String) {
        // The text is checked up to eight times, settling between misses; after that the test
        // fails and names the text.
        repeat(8) { if (roots.any { screen.shows(it, text) }) return else screen.settle() }
        fail("not shown: $text")
    }

    private fun signIn(mail: String) {
        enter("authIconText", mail)
        tap("firstButtonText")
        // The typed code is the last one in the ServerApi log, so it is read only after the first
        // button has asked for it.
        enter("fourthIconText", screen.loginCode())
        tap("fifthButtonText")
    }

    @Test
    fun signInShowsAWrongMailKeepsTheTokenAndRefusesTheCodeAgain() {
        open("Sign in by mail")
        // With no mail entered, the first button is expected to fail, and its details name a
        // BadRequestException.
        tap("firstButtonText")
        tap("Show details")
        waitFor("api.BadRequestException: invalid mail")
        tap("Close")

        signIn("parent@example.org")
        waitFor("Signed in")
        assertEquals(32, dao.authToken().length)
        // Submitting the same code a second time after signing in must be refused with the
        // wrong-code snackbar, and the token stays stored.
        tap("fifthButtonText")
        waitFor(app.getString(R.string.mail_snackbar_wrong_code))

        // the status screen reads the token: connected
        back()
        tap("Device start")
        assertEquals("status_connected", activity.findViewById<TextView>(R.id.connection_status).text)
    }

    @Test
    fun authenticateByMailOffersTheAccountFoundForTheQuery() {
        // The account is added before the activity starts, so the query can find it.
        shadowOf(AccountManager.get(app)).addAccount(Account("parent@example.org", "example"))
        open("Authenticate by mail")
        enter("Find an account", "parent")
        tap("secondButtonText")
        enter("fourthIconText", screen.loginCode())
        tap("fifthButtonText")
        waitFor("Signed in")
        assertEquals(32, dao.authToken().length)
    }

    // the devices overview's restricted child needs a setup: the mail sign-up shows over it
    private fun openRestrictedChild() {
        // The user row is seeded before the activity starts, so the overview lists Cleo.
        screen.seed("INSERT INTO user (id, name, type, restricted) VALUES ('c2', 'Cleo', 'child', 1)")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap("Cleo")
        signIn("parent@example.org")
    }

    // ConfirmAction's SetupPending ends the sign-up (matchCases threw NoSuchElementException on it)
    @Test
    fun mailSignUpRequestsReviewsAndConfirmsThenTheChildOpens() {
        openRestrictedChild()
        tap("Request")
        enter("Primary", "Family")
        tap("Cancel")
        tap("Request")
        // After a cancel and a second request, no token is stored yet.
        assertEquals("", dao.authToken())
        // nothing fails on the way (the dialog's end once did, after the child opened)
        val failures = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught exceptions during Confirm are collected instead of ending the run. The earlier
        // handler is put back before the check.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures += e }
        tap("Confirm")
        waitFor("c2")
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), failures)
        // Confirm is expected to leave the activity managing the child and a 32-character token
        // stored.
        assertTrue(activity.state.value is SetupState.Child.Managing)
        assertEquals(32, dao.authToken().length)
    }

    @Test
    fun mailSignUpResetGivesNoSetupAndTheChildStaysClosed() {
        openRestrictedChild()
        tap("Reset")
        // After Reset only the activity's own root is left, with no dialog, and the state is back
        // at the devices overview.
        assertTrue(roots.size == 1 && activity.state.value is SetupState.Devices)
        assertEquals("", dao.authToken())
    }

    @Test
    fun startStagesMoveOnAndContinueRestartsTheActivity() {
        open("Start stages")
        tap("Show loading")
        waitFor("Loading")
        tap("Show progress")
        waitFor("In progress")
        tap("Continue")
        // Continue must finish this activity and start MainActivity anew.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionsStepAsksThroughTheActivityAndKeepsOneKeyPair() {
        open("Permissions")
        tap("Ask for Camera")
        tap("Confirm")
        // The camera request must reach the activity's permission request.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        val keys = AppComponentFactory.create(app).database().keyStore()
        tap("Prepare the database key")
        tap("Confirm")
        // The key may appear only after the database work comes back, so up to eight settles are
        // allowed.
        repeat(8) { if (keys.getKey() == null) screen.settle() }
        val first = keys.getKey()!!
        // The text shows the key's first four bytes as two-digit lowercase hex; for example, bytes
        // 0x0a and 0xff read as "0aff".
        waitFor("Database key: " + first.take(4).joinToString("") { "%02x".format(it) })
        tap("Prepare the database key")
        tap("Confirm")
        screen.settle()
        // Preparing a second time must keep the same key bytes.
        assertArrayEquals(first, keys.getKey())
    }

    // the settings of the README's seed: the countdown (three seconds) is held while the counter is zero
    @Test
    fun sessionMonitorCountsDownThenRestoresTheLastComponentUntilItIsUnbound() {
        // The path is relative to the working directory the tests run in.
        screen.seed(File("src/test/resources/session.sql").readText())
        open("Session")
        tap("Start")
        waitFor("Countdown: 0%")
        // Three seconds of real time pass with the counter at zero, and the countdown must still
        // read 0%.
        Thread.sleep(3000)
        screen.settle()
        assertTrue(roots.any { screen.shows(it, "Countdown: 0%") })
        tap("Increment")
        Thread.sleep(3000)
        // After Increment and three more seconds, restoring the seeded component is expected to be
        // offered.
        waitFor("Restore app/.setup.MainActivity")
        tap("Unbind")

        // nothing is left to restore
        back()
        tap("Session")
        tap("Start")
        waitFor("Closed")
    }

    @Test
    fun parentPasswordTakesTheFirstThenRefusesAWrongOne() {
        open("Parent password")
        // The first password entered is taken and leads to Done.
        enter("Parent password", "secret")
        tap("Check")
        waitFor("State: Done")

        back()
        tap("Parent password")
        enter("Parent password", "guess")
        tap("Check")
        // A different password afterwards returns to Idle and shows the error toast.
        waitFor("State: Idle")
        assertEquals("parentPasswordError", ShadowToast.getTextOfLatestToast())
    }
}
