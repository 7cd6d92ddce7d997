/*
 * Reaches each main-screen entry by clicking through from a fresh MainActivity and checks what its
 * screen shows. Before each test, shared state is reset and an AppComponent with a fixed clock is
 * installed, so the dates and times shown are fixed. Tests that need users or sync data call seed
 * first. click finds a text under the shown fragment's view and then settles. becomes polls for up
 * to five seconds for results that come from other threads.
 */
package app.setup

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.R
import app.status.ClockFragment
import app.status.MainFragment
import app.status.TimeInfoFragment
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Each job of the main screen, reached from it by clicks and typing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainScreenJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val screen = ShowScreen()
    /**
     * It is kept so that tests can sign a user in directly and read the session.
     */
    private lateinit var component: AppComponent

    @Before
    fun install() {
        screen.fresh()
        // 2024-03-06 23:05:07 UTC
        component = AppComponent(app) { 1709766307000L }.also { AppComponentFactory.install(it) }
    }

    /** The launcher's way to the main screen: the one place to change when the start changes. */
    private fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        screen.click(findViewById(android.R.id.content), "Add device")
        idle()
    }

    // users with login keys, a sync token, the sign-in's token and a page to upload
    private fun seed() = screen.seed(javaClass.getResource("/panels.sql")!!.readText())

    // the main looper, with time for the database executor's work to come back
    private fun idle() = screen.settle()

    // work on Room's and the sync's threads comes back in its own time
    private fun <T> becomes(expected: T, read: () -> T) {
        val deadline = System.currentTimeMillis() + 5000
        // The final assertion reports the last value read when the deadline passes.
        while (read() != expected && System.currentTimeMillis() < deadline) idle()
        assertEquals(expected, read())
    }

    private fun MainActivity.shown(): Fragment = supportFragmentManager.findFragmentById(android.R.id.content)!!

    /**
     * A lazy depth-first sequence, parent before children: a group with children A and B, where B
     * holds C, yields the group, A, B, C. That order fixes the lists compared below.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** Clicks the (first) view that shows [text], or the row holding it, as a tap does. */
    private fun MainActivity.click(text: String) {
        assertTrue(text, screen.click(shown().requireView(), text))
        idle()
    }

    private fun MainActivity.text(id: Int) = shown().requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun eachEntryShowsItsIconBesideItsLabel() {
        val activity = mainScreen()
        val rows = ((activity.shown().requireView() as ViewGroup).getChildAt(0) as ViewGroup)
        val entries = (activity.shown() as MainFragment).entries
        for (i in entries.indices) {
            val row = rows.getChildAt(i) as ViewGroup
            // A width above zero shows that the icon was laid out beside its label.
            assertTrue(row.getChildAt(0) is ComposeView && row.getChildAt(0).width > 0)
            assertEquals(activity.getString(entries[i].labelResource), (row.getChildAt(1) as Button).text.toString())
        }
    }

    @Test
    fun clockResets() {
        val activity = mainScreen()
        activity.click("Clock")
        assertTrue(activity.state.value is ClockState && activity.shown() is ClockFragment)
        assertEquals("clockNoDurationText", activity.text(R.id.text))
        activity.click("Reset")
        assertEquals("clockDurationText 0 min", activity.text(R.id.text))
    }

    @Test
    fun timeInfoShowsDateAndTime() {
        val activity = mainScreen()
        activity.click("Time info")
        assertTrue(activity.state.value is TimeInfoState && activity.shown() is TimeInfoFragment)
        assertEquals("3/6/24", activity.text(R.id.date))
        // Time formats may put a narrow no-break space before PM, so it is replaced with a plain
        // space before comparing.
        assertEquals("11:05 PM", activity.text(R.id.time).replace('\u202f', ' '))
    }

    @Test
    fun loginTellsWrongCodesAndAccountsApartAndSignsTheRightOneIn() {
        seed()
        val activity = mainScreen()
        activity.click("Login")
        assertEquals("Nobody is signed in.", activity.text(R.id.signed_in))
        // Two wrong codes each reselect Anna, and each must show its own message and leave the
        // submit button disabled.
        for ((code, message) in listOf("0000" to "loginStateNotAuthenticated Anna", "1234" to "loginStateWrongAccount Anna")) {
            activity.click("Anna")
            assertEquals("loginStateReady Anna", activity.text(R.id.message))
            activity.shown().requireView().findViewById<TextView>(R.id.input).text = code
            activity.click("Log in")
            assertEquals(message, activity.text(R.id.message))
            assertFalse(activity.shown().requireView().findViewById<View>(R.id.submit_button).isEnabled)
        }
        activity.click("Anna")
        // This code is expected to sign Anna in, and her session id is p1.
        activity.shown().requireView().findViewById<TextView>(R.id.input).text = "4711"
        activity.click("Log in")
        assertEquals("Signed in: Anna", activity.text(R.id.signed_in))
        assertEquals("p1", component.session().userId())
    }

    @Test
    fun selectionListSelectsAndDeselects() {
        seed()
        val activity = mainScreen()
        activity.click("Selection")
        // The ticked flags follow the preorder of views, so positions match the listed rows.
        fun ticked() = views(activity.shown().requireView()).filterIsInstance<CheckBox>().map { it.isChecked }.toList()
        assertEquals(listOf(false, false, false), ticked())
        activity.click("Ben")
        activity.click("Cleo")
        assertEquals(listOf(true, true, false), ticked())
        activity.click("Ben")
        assertEquals(listOf(false, true, false), ticked())
    }

    @Test
    fun categoryPanelTakesChangesOnlyFromASignedInUserAndOpensItsSheets() {
        val activity = mainScreen()
        activity.click("Category panel")
        fun box(text: String) = views(activity.shown().requireView()).filterIsInstance<CheckBox>().first { it.text == text }
        assertTrue(box("30 min").isChecked && !box("6 h 0 min").isChecked)
        // With nobody signed in, the click must leave the box unticked.
        activity.click("6 h 0 min")
        assertFalse(box("6 h 0 min").isChecked)
        component.session().signIn("p1")
        activity.click("6 h 0 min")
        assertTrue(box("6 h 0 min").isChecked)

        // The help and category sheets are child fragments of the panel, found by their tags.
        val sheets = activity.shown().childFragmentManager
        activity.click("Help")
        val help = sheets.findFragmentByTag("HelpDialogFragment")!!.requireView()
        assertEquals("Category dialog title", help.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Category dialog message", help.findViewById<TextView>(R.id.text).text.toString())
        activity.click("Category")
        assertEquals("Games", sheets.findFragmentByTag("CategoryFragment")!!.requireView().findViewById<TextView>(R.id.category_id).text.toString())
    }

    @Test
    fun purchaseStaysUnpaid() {
        val activity = mainScreen()
        activity.click("Purchase")
        activity.click("Buy")
        assertEquals("message_purchase_isnt_completed", ShadowToast.getTextOfLatestToast())
        // Buying is refused with a toast, and restoring then fails.
        assertEquals("Not bought.", activity.text(R.id.state))
        activity.click("Restore purchases")
        assertEquals("Restoring failed.", activity.text(R.id.state))
    }

    @Test
    fun syncStatusShowsItsLabelAndSyncsNow() {
        seed()
        val activity = mainScreen()
        activity.click("Sync status")
        // Sync status comes back from another thread, so it is polled rather than read once.
        becomes("online, sync pending") { activity.text(R.id.sync_status) }
        activity.click("Sync now")
        becomes("online, everything synced") { activity.text(R.id.sync_status) }
    }
}
