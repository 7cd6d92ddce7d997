/*
 * Checks the device list screen against rows written into the app database with raw SQL. Each test
 * installs a new AppComponent and shows ItemListFragment in a plain activity. It then polls the
 * main looper until the load has reached the views. Devices show by name, or by id when the name
 * is null, and an empty table shows the empty text instead.
 */
package app.status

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemListFragmentTest {
    private lateinit var component: AppComponent

    @Before
    fun start() {
        component = AppComponent(ApplicationProvider.getApplicationContext()).also { AppComponentFactory.install(it) }
    }

    /**
     * Only id and name come from the caller; every other listed column gets zero.
     */
    private fun addDevice(id: String, name: String?) = component.database().runInTransaction {
        component.database().openHelper.writableDatabase.execSQL(
            "INSERT INTO device (id, name, added_at, current_app_version, highest_app_version, tried_disabling_device_admin, " +
                "did_reboot, had_manipulation, had_manipulation_flags, did_report_uninstall, is_user_kept_signed_in, " +
                "show_device_connected, default_user_timeout, consider_reboot_manipulation, " +
                "current_accessibility_service_permission, was_accessibility_service_permission, " +
                "enable_activity_level_blocking, q_or_later, manipulation_flags) " +
                "VALUES (?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)", arrayOf(id, name)
        )
    }

    private fun show(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ItemListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The looper is not idled here; waitUntil does that while polling.
        return fragment.requireView()
    }

    /** The pages load on Room's executor, then reach the list on the main thread. */
    private fun waitUntil(done: () -> Boolean) {
        // Polls for at most 5 seconds, idling the main looper and sleeping 5 ms between checks.
        // The final assert fails the test if the condition never became true.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Test
    fun listsTheStoredDevicesInIdOrder() {
        (1..25).forEach { addDevice("d%02d".format(it), if (it == 2) null else "Device $it") }
        val view = show()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)

        // Waits for all 25 items in the adapter and at least one bound row before reading any
        // child.
        waitUntil { recycler.adapter!!.itemCount == 25 && recycler.childCount > 0 }
        assertEquals("Device 1", (recycler.getChildAt(0) as TextView).text.toString())
        // The second row is device 2, whose null name is replaced by its id.
        assertEquals("d02", (recycler.getChildAt(1) as TextView).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.empty_text).visibility)
    }

    @Test
    fun noDevicesShowsTheEmptyText() {
        val view = show()
        waitUntil { view.findViewById<View>(R.id.empty_text).visibility == View.VISIBLE }
        assertEquals(0, view.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
