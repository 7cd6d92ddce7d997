/*
 * Builds a reference-counted cache whose converter derives each value from the key plus the
 * current version, logging every load and store. Holders acquire and release keys with change
 * listeners. clearAll from the owner side re-runs update for held keys and notifies their
 * listeners, and the last release stores the current value. The tests also wrap the cache in a
 * delayed wipe driven by the main looper, and in a LiveData that holds its key while observed.
 */
package app.datacache

import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private val log = mutableListOf<String>()
    private var version = 1

    // A key's value is the key with the current version; an unchanged value keeps its instance.
    private val data = SharedCacheFactory.createRefCountedCache(object : ValueConverter {
        override fun unwrap(value: Any?) = value
        override fun runBlock(block: Function0<*>): Any? = block()
        override fun update(key: Any?, oldValue: Any?): Any? = "$key$version".takeIf { it != oldValue } ?: oldValue
        // Each load is logged, so the log shows how often a key was actually read.
        override fun load(key: Any?): Any? = "$key$version".also { log += "load $it" }
        override fun store(key: Any?, value: Any?) {
            log += "store $value"
        }
    })
    private val cache = data.userInterface
    private val changes = mutableListOf<String>()
    /**
     * Records each change as "key old>new".
     */
    private val listener = ChangeListener { key, old, new -> changes += "$key $old>$new" }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun entriesAreSharedRefreshedAndStoredOnLastRelease() {
        val other = ChangeListener { key, old, new -> changes += "other $key $old>$new" }
        assertEquals("a1", cache.acquire("a", listener))
        // A second holder gets the loaded value without another load, since the log ends with a
        // single load.
        assertEquals("a1", cache.acquire("a", other))
        version = 2
        // After the version bump, update yields a2, and both listeners are told about the change
        // in the order they were added.
        data.ownerInterface.clearAll()
        assertEquals(listOf("a a1>a2", "other a a1>a2"), changes)
        // Releasing the first holder keeps the entry. Releasing the last one stores a2, and
        // releasing again throws because that listener no longer holds the key.
        cache.release("a", listener)
        assertEquals(listOf("load a1"), log)
        cache.release("a", other)
        assertEquals(listOf("load a1", "store a2"), log)
        assertThrows(IllegalStateException::class.java) { cache.release("a", listener) }
    }

    @Test
    fun wipeDelayKeepsAReleasedEntryForAWhile() {
        // A released entry is only wiped 1000 ms later. Taking it again at 500 ms reuses it
        // without a load, and releasing it again restarts the wait, so nothing is stored at 999 ms
        // and the store happens at 1001 ms.
        val delayed = DelayedWipeCache.withWipeDelay(cache, 1000)
        delayed.acquire("b", listener)
        delayed.release("b", listener)
        idle(500)
        assertEquals("b1", delayed.acquire("b", listener))
        delayed.release("b", listener)
        idle(999)
        assertEquals(listOf("load b1"), log)
        idle(2)
        assertEquals(listOf("load b1", "store b1"), log)
    }

    @Test
    fun liveDataHoldsTheKeyWhileObserved() {
        // The direct executor runs the cache work on the calling thread. Observing acquires "c", a
        // change posts c2, and removing the observer releases the key, which stores c2.
        val live = CacheLiveDataFactory.asLiveDataOn(cache, "c", Executor { it.run() })
        val seen = mutableListOf<Any?>()
        val observer = Observer<Any?> { seen += it }
        live.observeForever(observer)
        idle(0)
        version = 2
        data.ownerInterface.clearAll()
        idle(0)
        assertEquals(listOf("c1", "c2"), seen)
        live.removeObserver(observer)
        assertEquals(listOf("load c1", "store c2"), log)
    }
}
