/*
 * Drives SyncStatusViewModel against the database of a freshly installed AppComponent. Rows go
 * into the settings, queue and page tables by raw SQL. The tests then wait for the observed label,
 * or the page upload flags, to reach the expected value. start installs the component before
 * building the model and observes syncStatusLabel forever, so label always holds the latest
 * emission.
 */
package db

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncStatusViewModelTest {
    private lateinit var component: AppComponent
    private lateinit var model: SyncStatusViewModel
    /**
     * Starting at "unset" tells "nothing emitted yet" apart from a null label, which the first
     * test expects.
     */
    private var label: String? = "unset"

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        component = AppComponent(app).also { AppComponentFactory.install(it) }
        model = SyncStatusViewModel(app)
        model.syncStatusLabel.observeForever { label = it as String? }
    }

    /**
     * Runs each statement in a Room transaction on the writable database, with the varargs passed
     * as the bind array.
     */
    private fun exec(sql: String, vararg args: Any) = component.database().runInTransaction {
        component.database().openHelper.writableDatabase.execSQL(sql, args)
    }

    private fun setting(key: String, value: String) = exec("INSERT OR REPLACE INTO settings (`key`, value) VALUES (?, ?)", key, value)

    /**
     * Reads the first column of the first row as a long, which fits COUNT(*) queries.
     */
    private fun count(sql: String) = component.database().openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getLong(0) }

    /** The label's queries run on Room's executor and come back on the main thread. */
    private fun labelBecomes(expected: String?) {
        // Polls for up to 5 s, idling the main looper so that posted values reach the observer.
        // The assertion then shows the last label if time runs out.
        val deadline = System.currentTimeMillis() + 5000
        while (label != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(expected, label)
    }

    @Test
    fun labelFollowsConnectionAndPendingWork() {
        labelBecomes(null)
        setting("sync_token", "token")
        labelBecomes("offline")
        exec("INSERT INTO queue (id, item) VALUES (1, 'change')")
        labelBecomes("offline, sync pending")

        // Once auth_token is set, the label is expected to read "online, everything synced", even
        // with the queue row still in place.
        setting("auth_token", "signed-in")
        labelBecomes("online, everything synced")
        // A page marked uploaded gives "minor changes pending", while a second page without the
        // flag raises it to "sync pending".
        exec("INSERT INTO page (id, url, state, uploaded) VALUES (1, 'https://x/1', 1, 1)")
        labelBecomes("online, minor changes pending")
        exec("INSERT INTO page (id, url, state) VALUES (2, 'https://x/2', 1)")
        labelBecomes("online, sync pending")
    }

    @Test
    fun syncNowUploadsThePendingPages() {
        exec("INSERT INTO page (id, url, state) VALUES (1, 'https://x/1', 1)")
        model.syncNow()
        val deadline = System.currentTimeMillis() + 5000
        // The loop never idles the main looper, so the upload is expected to complete off the test
        // thread within 5 s.
        while (count("SELECT COUNT(*) FROM page WHERE uploaded = 1") == 0L && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(1L, count("SELECT COUNT(*) FROM page WHERE uploaded = 1"))
    }
}
