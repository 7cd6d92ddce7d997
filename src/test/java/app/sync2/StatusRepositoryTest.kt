package app.sync2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.PendingPage
import app.result.LoadResult
import kotlinx.coroutines.runBlocking
import model.SessionDuration
import model.ScheduleEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusRepositoryTest {
    @Test
    fun statusFollowsTheAuthTokenAndTheServerLevel() {
        val component = AppComponent(ApplicationProvider.getApplicationContext())
        val repository = component.serverStatusSource()
        val seen = mutableListOf<ServerStatus>()
        repository.status.observeForever { seen += it as ServerStatus }
        fun waitFor(status: ServerStatus) {
            val deadline = System.currentTimeMillis() + 5000
            while (seen.lastOrNull() != status && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(status, seen.last())
        }
        fun setting(key: String, value: String) = component.database().runInTransaction {
            component.database().openHelper.writableDatabase
                .execSQL("INSERT OR REPLACE INTO settings (`key`, value) VALUES (?, ?)", arrayOf(key, value))
        }

        waitFor(ServerStatus.AllLevels.instance)
        setting("server_level", "2")
        setting("auth_token", "token")
        waitFor(ServerStatus.Online(2))
        setting("server_level", "3")
        waitFor(ServerStatus.Online(3))

        assertEquals(ServerStatus.Online(3), runBlocking { repository.loadStatus() })
    }

    @Test
    fun syncSessionOpensOnceSignedInAndLoadsWhatTheServerHolds() {
        val component = AppComponent(ApplicationProvider.getApplicationContext())
        fun exec(sql: String, vararg args: Any) = component.database().runInTransaction {
            component.database().openHelper.writableDatabase.execSQL(sql, args)
        }
        assertFalse(runBlocking { component.syncService().openSession() }.isAvailable())

        exec("INSERT INTO settings (`key`, value) VALUES ('auth_token', 'token')")
        exec("INSERT INTO page (id, url, state) VALUES (1, 'https://x/1', 1)")
        runBlocking { component.syncTrigger().requestSync().join() }
        val session = runBlocking { component.syncService().openSession() }
        assertTrue(session.isAvailable())
        val loaded = session.repository().load(session.id()) as LoadResult.Success
        assertEquals(listOf("https://x/1"), (loaded.data as List<*>).map { (it as PendingPage).url })
    }

    @Test
    fun onlineAllowsLevelsUpToItsOwn() {
        assertTrue(ServerStatus.Online(2).allows(2))
        assertFalse(ServerStatus.Online(2).allows(3))
        assertTrue(ServerStatus.AllLevels.instance.allows(99))
    }

    @Test
    fun nextTimeIsTheSmallestLeftOfTheApplyingRules() {
        val rule = ScheduleEntry(true, 1 shl 3, 0, 4, 3600, 600)
        val shorter = ScheduleEntry(true, 1 shl 3, 2, 2, 1800, 600)
        val otherCategory = ScheduleEntry(true, 1 shl 1, 0, 6, 60, 600)
        val offDay = ScheduleEntry(true, 1 shl 3, 5, 6, 60, 600)
        val off = ScheduleEntry(false, 1 shl 3, 0, 6, 60, 600)
        // the first rule's session ran 3000 of its 3600 s and was used 100 s ago (pause 600): 600 left
        val running = SessionDuration(0, 4, 3600, 600, 3000, 900)
        val scheduler = RuleScheduler.instance

        assertEquals(600L, scheduler.calculateNextTime(listOf(rule, otherCategory, offDay, off), listOf(running), 3, 2, 1000))
        // once its pause is over (last use 1600 s ago) the first rule counts in full, so the shorter rule wins
        assertEquals(1800L, scheduler.calculateNextTime(listOf(rule, shorter), listOf(running), 3, 2, 2500))
        assertNull(scheduler.calculateNextTime(listOf(off, offDay), listOf(running), 3, 2, 1000))
    }
}
