/*
 * Tests LiveData helpers on Robolectric's main looper. They cover combinators that publish tuples,
 * an event merge that waits for every source, factories, a distinct filter, boolean logic, a
 * temporary value scope, an EditText text source and a timer. Every helper is observed forever
 * through record(), so each assertion reads exactly the sequence of values the helper published
 * since observation started.
 */
package app.livedata

import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveDataTest {
    /** Observes forever; the list gets every value published from then on. */
    private fun LiveData<*>.record(): MutableList<Any?> = mutableListOf<Any?>().also { seen -> observeForever { seen.add(it) } }

    @Test
    fun combinePublishesATupleOnEveryChange() {
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String>()
        val pairs = LiveDataCombineKt.combineTwo(a, b).record()
        a.value = 1
        b.value = "x"
        // The first pair, both null, is published as soon as the combination is observed, before
        // either source has a value.
        assertEquals(listOf(Pair(null, null), Pair(1, null), Pair(1, "x")), pairs)

        val d = MutableLiveData<Int>()
        val fours = LiveDataCombineKt.combineFour(a, b, MutableLiveData<Int>(), d).record()
        d.value = 4
        // Sources that were never set show up as null in the tuple.
        assertEquals(FourTuple(1, "x", null, 4), fours.last())
    }

    @Test
    fun mergeEventsWaitsForEverySource() {
        val sources = List(6) { MutableLiveData<Int?>() }
        val fours = LiveDataCombineKt.mergeEventsFour(sources[0], sources[1], sources[2], sources[3]).record()
        val sixes = LiveDataCombineKt.combineSix(sources[0], sources[1], sources[2], sources[3], sources[4], sources[5]).record()
        // Sources 0 to 4 are set, source 2 explicitly to null; the merge publishes once all four
        // of its sources have been set, counting a null as set.
        for (i in 0..4) sources[i].value = if (i == 2) null else i
        assertEquals(listOf(FourTuple(0, 1, null, 3)), fours)
        // The six-way combine stays silent while source 5 has never been set.
        assertEquals(emptyList<Any?>(), sixes)
        sources[5].value = 5
        // Once every source is set, each further change publishes a new tuple.
        sources[0].value = 9
        assertEquals(listOf(SixTuple(0, 1, null, 3, 4, 5), SixTuple(9, 1, null, 3, 4, 5)), sixes)
    }

    @Test
    fun factoriesIdentityAndDistinct() {
        assertEquals("v", LiveDataFactoryKt.createLiveData("v").value)
        assertEquals(null, LiveDataFactoryKt.createLiveDataNoCheck(null).value)
        val source = MutableLiveData<Int?>()
        assertSame(source, LiveDataIdentityKt.asLiveData(source))

        val seen = DistinctKt.distinct(source).record()
        source.value = null
        source.value = null
        source.value = 1
        source.value = 1
        // Setting null twice and 1 twice gives one value of each, so a repeated equal value is not
        // published.
        assertEquals(listOf(null, 1), seen)
    }

    @Test
    fun andOrNot() {
        val a = MutableLiveData<Boolean>()
        val b = MutableLiveData<Boolean>()
        val and = LiveDataLogicKt.and(a, b).record()
        val or = LiveDataLogicKt.or(a, b).record()
        val not = LiveDataLogicKt.not(a).record()
        a.value = true
        // With only a set, and and or publish nothing, while not publishes false at once.
        assertEquals(emptyList<Any?>(), and + or)
        b.value = false
        a.value = false
        b.value = true
        // and's result stays false through all three later changes and is published once; or goes
        // true, false, true.
        assertEquals(listOf(false), and)
        assertEquals(listOf(true, false, true), or)
        assertEquals(listOf(false, true), not)
    }

    @Test
    fun temporaryValueIsRestoredOnFirstCloseOnly() {
        val data = MutableLiveData(false)
        val scope = LiveDataScopeKt.setTemporaryValue(data, true)
        assertEquals(true, data.value)
        // The first close restores the value held before, false.
        scope.close()
        assertEquals(false, data.value)
        data.value = true
        // A second close leaves the value alone, so the true set in between survives.
        scope.close()
        assertEquals(true, data.value)
    }

    @Test
    fun textFollowsTheView() {
        val view = EditText(ApplicationProvider.getApplicationContext())
        view.setText("a")
        // The current text "a" is published on observation, then each change.
        val text = TextViewLiveDataKt.textLiveData(view).record()
        view.setText("ab")
        assertEquals(listOf("a", "ab"), text)
    }

    @Test
    fun tickerTicksOnlyWhileObserved() {
        var calls = 0
        // The block returns ++calls / 2, so four calls give 0, 1, 1, 2.
        val ticker = TimerLiveDataKt.ticker(1000) { ++calls / 2 }
        val seen = mutableListOf<Any?>()
        val observer = Observer<Any?> { seen.add(it) }
        ticker.observeForever(observer)
        // Four calls in 3000 ms at a 1000 ms period means one call on observation and one per
        // period; the repeated 1 is published once, leaving 0, 1, 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(4, calls)
        assertEquals(listOf(0, 1, 2), seen)
        ticker.removeObserver(observer)
        // With no observer left, five more seconds add no calls, so the timer has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(4, calls)
    }
}
