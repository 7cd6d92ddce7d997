/*
 * Checks ObservablePropertyTest's vetoing delegate. After 5 is accepted, assigning -1 is rejected,
 * the value stays 5, and only the accepted change is recorded.
 */
package util.delegate

import kotlin.reflect.KProperty
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservablePropertyTest {
    private val changes = mutableListOf<String>()

    // accepts only non-negative values; reports each accepted change
    private var count: Int by object : ObservableProperty<Int>(1) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Reading count here gives 5, so the new value is already stored by the time
            // afterChange runs.
            changes += "${property.name}: $oldValue -> $newValue, reads $count"
        }
    }

    @Test
    fun vetoedChangeKeepsTheOldValue() {
        count = 5
        count = -1
        assertEquals(5, count)
        // The old value 1 comes from the constructor argument, and the vetoed -1 adds no entry.
        assertEquals(listOf("count: 1 -> 5, reads 5"), changes)
    }
}
