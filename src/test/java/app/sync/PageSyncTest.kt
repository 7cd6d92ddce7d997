package app.sync

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.PageBatch
import api.PageRepository
import api.PendingPage
import app.sync2.SyncConfig
import idgen.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageSyncTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val server = PageRepository()
    private var conflicts = 0

    @After
    fun close() = db.close()

    private fun exec(sql: String, vararg args: Any?) = db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }

    private fun count(sql: String) = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getLong(0) }

    private fun addPages(ids: IntRange) = ids.forEach {
        exec("INSERT INTO page (id, url, etag, title, state) VALUES (?, ?, ?, ?, ?)", it, "https://x/$it", "e$it", "Page $it", 1)
    }

    private fun syncAndIdle() {
        runBlocking { SyncTrigger(db, SyncConfig.SyncSource("main", server)) { conflicts++ }.requestSync().join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun uploadsPendingPagesInBatchesAndEvictsStaleOnes() {
        exec("INSERT INTO settings (`key`, value) VALUES ('sync_token', 'token1')")
        addPages(1..30)

        syncAndIdle()

        assertEquals((1..30).map { "https://x/$it" }.toSet(), server.pages("main").map { it.url }.toSet())
        assertEquals(30L, count("SELECT COUNT(*) FROM page WHERE uploaded = 1"))
        assertEquals(25L, count("SELECT COUNT(*) FROM page WHERE evicted = 1"))
        assertEquals(1L, count("SELECT COUNT(*) FROM settings WHERE value = 'token1'"))
        assertEquals(0, conflicts)
    }

    @Test
    fun aConflictClearsLocalSyncDataAndCallsTheHandler() {
        runBlocking { server.uploadBatch(PageBatch("main", listOf(PendingPage("https://x/1", "newer", null, 1, 99L)))) }
        exec("INSERT INTO settings (`key`, value) VALUES ('sync_token', 'token1')")
        exec("INSERT INTO queue (id, item) VALUES (1, 'q')")
        exec("INSERT INTO file (id, attachment_id, type, size, created) VALUES ('r', 'a', 't', 1, 1)")
        exec("INSERT INTO cache_entry (row_id, kind, generation, created_at, updated_at, status) VALUES (1, 1, 1, 0, 0, 'Finished')")
        exec("INSERT INTO sync_state (`key`, value) VALUES ('k', 'v')")
        addPages(1..2)

        syncAndIdle()

        assertEquals(1, conflicts)
        assertEquals("newer", server.pages("main").single().etag)
        assertEquals(0L, count("SELECT COUNT(*) FROM settings WHERE value = 'token1'"))
        assertEquals(0L, count("SELECT (SELECT COUNT(*) FROM queue) + (SELECT COUNT(*) FROM file) + (SELECT COUNT(*) FROM cache_entry)"))
        assertEquals(1L, count("SELECT COUNT(*) FROM sync_state"))
        PageSync.clearDatabase(db, clearSyncState = true)
        assertEquals(0L, count("SELECT COUNT(*) FROM sync_state"))
    }
}
