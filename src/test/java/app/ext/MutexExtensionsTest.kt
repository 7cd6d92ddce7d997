/*
 * Checks that runLocked serializes coroutines on one Mutex: two launched blocks each yield in the
 * middle, and the recorded steps must show the first block finishing before the second starts.
 */
package app.ext

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class MutexExtensionsTest {
    @Test
    fun blocksSharingAMutexDoNotInterleave() = runBlocking {
        val mutex = Mutex()
        val steps = mutableListOf<String>()
        for (name in listOf("a", "b")) {
            launch {
                runLocked(mutex) {
                    steps += "$name start"
                    // Yielding inside the lock hands control to the other coroutine, which then
                    // waits on the mutex instead of recording its start step.
                    yield()
                    steps += "$name end"
                }
            }
        }
        yield()
        // runBlocking's single thread runs the launched coroutines only when this one suspends, so
        // it keeps yielding until all four steps are recorded.
        while (steps.size < 4) yield()
        assertEquals(listOf("a start", "a end", "b start", "b end"), steps)
    }
}
