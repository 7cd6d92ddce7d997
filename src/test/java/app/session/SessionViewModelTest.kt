/*
 * Exercises the session view model's countdown and its limit on starts, against a database seeded
 * with a last_component setting. The installed clock reads SystemClock.uptimeMillis, so advancing
 * the shadow main looper also moves the model's time. Database reads finish on another thread, so
 * settle polls between short real sleeps. The method order is fixed by name, so test a runs before
 * test b.
 */
package app.session

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.setup.ShowScreen
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import app.sync2.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The monitor keeps its retry count per process (its countdown flag is reset for each test).
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SessionViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val screen = ShowScreen()
    private val component = ComponentName("app", "app.LastService")

    @Before
    fun setUp() {
        screen.fresh()
        // Tying the clock to uptime makes advance below the only way the model sees time pass.
        AppComponentFactory.install(AppComponent(app, Clock { SystemClock.uptimeMillis() }))
        screen.seed("INSERT INTO settings (key, value) VALUES ('last_component', '${component.flattenToString()}')")
    }

    /**
     * Only whole 50 ms slices are idled: 120 ms becomes two slices, or 100 ms, and any remainder
     * below 50 ms is dropped.
     */
    private fun advance(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    // waits for the monitor's database reads, which finish on the database thread
    private fun SessionViewModel.settle(done: (SessionState?) -> Boolean): SessionState? {
        // Up to 400 rounds with 5 ms sleeps. If the condition never holds, the last state is still
        // returned so that the assertion shows it.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state().value)) return state().value
            Thread.sleep(5)
        }
        return state().value
    }

    @Test
    fun a_countdownPausesWhileTheCounterIsZeroThenRestoresTheLastComponent() {
        // The one-second timeout is what the 500 ms and 700 ms advances below are measured
        // against.
        screen.seed("INSERT INTO settings (key, value) VALUES ('flags', '32'), ('timeout_seconds', '1')")
        val model = SessionViewModel(app)
        model.start(false)
        assertEquals(SessionState.Progress(0), model.settle { it != null })

        // Two seconds pass with the counter at zero, and progress must still be 0.
        advance(2000)
        assertEquals(SessionState.Progress(0), model.state().value)

        model.increment()
        advance(500)
        val percent = (model.state().value as SessionState.Progress).percent
        // With 500 ms of the 1000 ms timeout gone, the percent should lie near 50. The 30..70
        // range allows for the 50 ms slices.
        assertTrue("$percent", percent in 30..70)

        advance(700)
        // The added 700 ms makes 1200 ms since the increment, past the timeout, so the restore
        // state is awaited.
        assertEquals(RestoreState(component, false), model.settle { it is RestoreState })
    }

    @Test
    fun b_afterTwentyStartsInAMinuteTheMonitorClosesUntilTheMinuteIsOver() {
        // Unbinding a component other than the seeded one must leave the restore target as it is,
        // as the twenty restores below expect.
        SessionViewModel(app).unbind(ComponentName("app", "app.Other"))

        repeat(20) {
            assertEquals(RestoreState(component, false), SessionViewModel(app).apply { start(false) }.settle { it != null })
        }
        // A 21st start within the same minute of clock time is expected to close.
        assertEquals(SessionState.Close, SessionViewModel(app).apply { start(false) }.settle { it != null })

        // 61 seconds of looper time, and so of clock time, move past that minute.
        advance(61_000)
        val model = SessionViewModel(app).apply { start(false) }
        assertEquals(RestoreState(component, false), model.settle { it != null })

        // unbinding the last component leaves nothing to restore
        model.unbind(component)
        // This waits for Close itself rather than for any state, so a state seen earlier does not
        // end the wait.
        assertEquals(SessionState.Close, SessionViewModel(app).apply { start(false) }.settle { it == SessionState.Close })
    }
}
