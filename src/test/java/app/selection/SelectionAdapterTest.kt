/*
 * Checks that tapping rows of the selection adapter toggles their keys, and that replacing the
 * data keeps only the selected keys that are still listed. Rows are found among the RecyclerView's
 * attached children by the holder's itemId, which the test expects to equal the key's hashCode as
 * a Long. The main looper is idled for 100 ms after each change so that binding and layout happen.
 */
package app.selection

import android.app.Activity
import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectionAdapterTest {
    @Test
    fun tappingRowsTogglesTheirKeysAndTheSelectionSurvivesNewData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SelectionAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        adapter.data = listOf(Item("a", "A", "first"), Item("b", "B", "second"), Item("c", "C", "third"))
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only attached children are searched, so every key asked for must have a row on screen;
        // first throws if it has none.
        fun row(key: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (list.getChildViewHolder(it) as SelectionViewHolder).itemId == key.hashCode().toLong() }
        fun checked(key: String) = row(key).findViewById<CheckBox>(R.id.selected).isChecked
        idle()

        row("a").performClick()
        row("c").performClick()
        idle()
        assertEquals(setOf("a", "c"), adapter.selectedKeys)
        assertTrue(checked("a") && !checked("b") && checked("c"))

        row("a").performClick()
        // After "a" is tapped again only "c" is selected. The new list drops "b" and reorders the
        // rest, and the checks below expect the selection to stay {"c"} and the rebound check
        // boxes to match it.
        adapter.data = listOf(Item("c", "C", "third"), Item("a", "A", "first"))
        idle()
        assertEquals(setOf("c"), adapter.selectedKeys)
        assertTrue(checked("c") && !checked("a"))
    }
}
