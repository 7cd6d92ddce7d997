/*
 * Checks the clock and time info screens against a time the test controls. AppComponent is built
 * with a lambda that returns the mutable now field and is installed through AppComponentFactory,
 * so the fragments read their time from it. Changing settings on that component and idling the
 * main looper updates the shown views. Advancing now and idling for one second lets the screens
 * pick up the new time.
 */
package app.status

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.R
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClockFragmentTest {
    // 2024-03-06 23:05:07 UTC, which is Thursday 2024-03-07 08:05:07 in Tokyo
    private var now = 1709766307000L
    private lateinit var component: AppComponent

    @Before
    fun start() {
        // Installing this component makes the fragments see this test's settings and time source.
        component = AppComponent(ApplicationProvider.getApplicationContext<Application>()) { now }
            .also { AppComponentFactory.install(it) }
    }

    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the work the fragment posted on start before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun clockShowsThePickedZoneAndCountsFromReset() {
        component.settings.zoneId = "Asia/Tokyo"
        val clock = show(ClockFragment())

        // With no reset yet, elapsed seconds are now divided by 1000: 1709766307000 ms gives
        // 1709766307.
        assertEquals("1709766307", clock.text(R.id.elapsed_seconds))
        assertEquals("Japan Standard Time", clock.text(R.id.zone_name))
        // The hour is padded to two characters with a space, so 8:05 shows as " 8:05" while 10:10
        // below needs no padding.
        assertEquals(" 8:05", clock.text(R.id.zone_label))
        assertEquals("3", clock.text(R.id.day_of_week))
        // The day count follows the picked zone: 1709766307 s plus the nine-hour offset (32400 s)
        // is 1709798707, and dividing by 86400 gives 19789, where UTC would give 19788.
        assertEquals("19789", clock.text(R.id.day_of_epoch))
        assertEquals("4805", clock.text(R.id.minutes))
        assertEquals("clockNoDurationText", clock.text(R.id.text))
        // The title joins this screen's title with its parents' titles, using " < " between them.
        assertEquals("clockTitle < parentTitle < rootTitle", (clock as ClockFragment).title.value)

        // Reset starts counting from the current now. Moving now 125 minutes on and idling one
        // second gives "2 h 5 min", and the zone time moves from 8:05 to 10:10.
        clock.requireView().findViewById<TextView>(R.id.reset_button).performClick()
        now += 125 * 60_000L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("clockDurationText 2 h 5 min", clock.text(R.id.text))
        assertEquals("10:10", clock.text(R.id.zone_label))
    }

    @Test
    fun disabledClockShowsSoAndCannotReset() {
        component.settings.clockEnabled = false
        val clock = show(ClockFragment())

        assertEquals("clockDisabledText", clock.text(R.id.text))
        // With the clock disabled the reset button is disabled. Turning the setting on and idling
        // re-enables it without recreating the fragment.
        assertFalse(clock.requireView().findViewById<TextView>(R.id.reset_button).isEnabled)

        component.settings.clockEnabled = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clock.requireView().findViewById<TextView>(R.id.reset_button).isEnabled)
    }

    @Test
    fun screensBackFromTheBackStackLeaveTheirOldViewsAlone() {
        component.settings.zoneId = "Asia/Tokyo"
        // Each screen is shown, replaced by a blank fragment on the back stack, and popped back,
        // which gives it a new view. After an hour passes, the new view must change while the view
        // from before the replacement keeps its old text.
        for ((screen, id) in listOf(ClockFragment() to R.id.zone_label, TimeInfoFragment() to R.id.time)) {
            val old = show(screen).requireView().findViewById<TextView>(id)
            val before = old.text.toString()
            screen.parentFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
            shadowOf(Looper.getMainLooper()).idle()
            screen.parentFragmentManager.popBackStackImmediate()
            now += 60 * 60_000L
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            assertNotEquals(before, screen.text(id))
            assertEquals(before, old.text.toString())
        }
    }

    @Test
    fun timeInfoShowsDateAndTimeInThePickedZone() {
        component.settings.zoneId = "Asia/Tokyo"
        val info = show(TimeInfoFragment())

        assertEquals("3/7/24", info.text(R.id.date))
        // The time text may contain a narrow no-break space before AM; it is turned into a plain
        // space before comparing.
        assertEquals("8:05 AM", info.text(R.id.time).replace('\u202f', ' '))
    }
}
