package app.flow.match

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: runTest looks up Dispatchers.Main, which reads android.os.Build; outside the
// sandbox that fails and leaves Build unusable for the Robolectric tests in the same JVM.
@RunWith(RobolectricTestRunner::class)
class FlowMatchTest {
    // Small numbers go to one case, keyed by parity; big ones to the other, all under one key.
    // Each sub-flow tags its values with its case, its key and the run it belongs to.
    private var runs = 0

    private fun case(name: String, test: (Int) -> Boolean, key: (Int) -> Any?) = MatchCase(
        { test(it as Int) },
        { key(it as Int) },
        name,
        { scope: FlowBuilderScope, values: Flow<*>, k: Any? ->
            val run = ++runs
            values.map { "${scope.data}$k#$run:$it" }
        }
    )

    private val cases = arrayOf(case("small", { it < 10 }, { it % 2 }), case("big", { it >= 10 }, { null }))

    private fun paced(vararg values: Int, end: suspend () -> Unit) = flow {
        for (v in values) {
            emit(v)
            delay(100)
        }
        end()
    }

    @Test
    fun finiteUpstreamIsRoutedByCaseAndKeyAndCompletes() = runTest {
        val result = paced(1, 3, 4, 10, 12) {}.matchCases<Int, String>(*cases).toList()

        assertEquals(listOf("small1#1:1", "small1#1:3", "small0#2:4", "bignull#3:10", "bignull#3:12"), result)
    }

    @Test
    fun endlessUpstreamKeepsRouting() = runTest {
        val result = paced(2, 11) { awaitCancellation() }.matchCases<Int, String>(*cases).take(2).toList()

        assertEquals(listOf("small0#1:2", "bignull#2:11"), result)
    }

    @Test
    fun emptyUpstreamCompletesEmpty() = runTest {
        assertEquals(emptyList<String>(), paced {}.matchCases<Int, String>(*cases).toList())
    }
}
