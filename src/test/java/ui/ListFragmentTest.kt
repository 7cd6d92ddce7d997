/*
 * Shows ListFragment in a FragmentActivity under Robolectric, backed by a fresh AppComponent whose
 * database the test fills with raw SQL. Rows are inserted before show is called, so the fragment's
 * first load already sees them. show attaches the fragment with commitNow, then idles the main
 * looper before the view is inspected.
 */
package ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.R
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    private lateinit var component: AppComponent

    @Before
    fun start() {
        // A new component for each test, installed in AppComponentFactory before any fragment is
        // created.
        component = AppComponent(ApplicationProvider.getApplicationContext()).also { AppComponentFactory.install(it) }
    }

    /**
     * Each statement runs in its own transaction on the writable database, and args bind in order
     * to the ? marks.
     */
    private fun exec(sql: String, vararg args: Any) = component.database().runInTransaction {
        component.database().openHelper.writableDatabase.execSQL(sql, args)
    }

    private fun show(): ListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        // android.R.id.content is the activity's root container, and commitNow attaches the
        // fragment before returning.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idles, so anything the fragment posted to the main looper has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsTheFirstPageOfFilesWithTheirTagFlag() {
        (1..25).forEach { exec("INSERT INTO file (id, attachment_id, type, size, created) VALUES (?, ?, 'image', 1, ?)", "r$it", "a$it", it * 1000L) }
        exec("INSERT INTO file_tag (id, tag) VALUES ('r1', 'holiday')")
        val list = show()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler)

        // Twenty-five rows but twenty items, so the adapter holds only the first page.
        assertEquals(20, recycler.adapter!!.itemCount)
        val first = recycler.getChildAt(0)
        assertEquals("a1", first.findViewById<TextView>(R.id.text).text.toString())
        // Only r1 has a tag, so its row shows the flag while r2's row hides it as GONE.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.flag).visibility)
        assertEquals(View.GONE, recycler.getChildAt(1).findViewById<View>(R.id.flag).visibility)
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.empty_text).visibility)
        assertEquals("Database < Main < Do not tap on the named device", list.title.value)
    }

    @Test
    fun noFilesShowsTheEmptyText() {
        val list = show()
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.empty_text).visibility)
    }
}
