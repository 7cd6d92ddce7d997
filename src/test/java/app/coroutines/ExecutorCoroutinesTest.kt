/*
 * Checks that launchTask on a ViewModel runs its block on the main thread, that runOnExecutor
 * moves one piece of work onto a given executor and returns its result, and that an exception
 * thrown there reaches the caller.
 */
package app.coroutines

import android.os.Looper
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExecutorCoroutinesTest {
    /**
     * A single-thread executor, so its one worker thread can never be the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @Test
    fun taskReadsOnTheExecutorAndGoesOnOnTheMainThread() {
        val main = Thread.currentThread()
        val seen = mutableListOf<Thread>()
        // The block starts on the main thread. runOnExecutor returns the executor thread it ran
        // on, and the following line runs after the block has resumed on main.
        val job = object : ViewModel() {}.launchTask {
            seen += runOnExecutor(executor) { Thread.currentThread() }
            seen += Thread.currentThread()
        }
        // The resumption is posted to the main looper, so the loop keeps idling it. The 5 s cap
        // makes a hang fail on the size check instead of never ending.
        val deadline = System.currentTimeMillis() + 5000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(2, seen.size)
        assertNotEquals(main, seen[0])
        assertEquals(main, seen[1])
    }

    @Test
    fun blockFailureReachesTheCaller() {
        // check(false) throws IllegalStateException on the executor, and the same type comes out
        // of runBlocking.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { runOnExecutor(executor) { check(false) } }
        }
    }
}
