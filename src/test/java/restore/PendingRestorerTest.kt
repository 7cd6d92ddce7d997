/*
 * Checks PendingRestorer.processUnprocessed against an in-memory Room database. Each cache_entry
 * row is inserted with raw SQL and holds an AES-GCM-sealed Content or Envelope. After processing,
 * the test reads the file, message, file_tag, message_field and cache_entry tables to see which
 * ids were restored and which rows were marked damaged. seal, cache and column all share the one
 * writable database, and cache also advances the rowId counter.
 */
package restore

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.crypto.util.AesGcmCipher
import entity.CacheEntry
import idgen.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.Attachment
import proto.Content
import proto.Envelope
import proto.Message
import proto.Meta
import proto.Reference
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class PendingRestorerTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val sql get() = db.openHelper.writableDatabase
    /**
     * Pre-incremented by cache, so rows get ids 1, 2, 3 and so on, and ORDER BY row_id in the
     * status check follows insertion order.
     */
    private var rowId = 0L

    @After
    fun close() = db.close()

    private fun seal(key: ByteArray, bytes: ByteArray) =
        AesGcmCipher.INSTANCE.encrypt(bytes, AesGcmCipher.EncryptParameters(3L, 9L, key))

    /**
     * Inserts one row with status Unprocessed. The key passed here is stored with the row even
     * when a different key sealed it, as for r2 generation 1.
     */
    private fun cache(id: String, generation: Int, key: ByteArray, sealed: ByteArray) = sql.execSQL(
        "INSERT INTO cache_entry (row_id, id, user_id, kind, payload, generation, created_at, updated_at, etag, status, iv) " +
            "VALUES (?, ?, 'u1', 1, ?, ?, 0, 0, NULL, 'Unprocessed', ?)",
        arrayOf(++rowId, id, key, generation, sealed)
    )

    private fun column(query: String, vararg args: String): List<String> = sql.query(query, args).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun restoresEncryptedRowsAndMarksDamagedOnes() {
        val key = AesGcmCipher.INSTANCE.generateKey()
        val content = Content(
            listOf(Attachment("a1", "image/png", 12L, Instant.ofEpochMilli(5000L))),
            listOf(Message("m1", "hello", 7L))
        )
        val envelope = Envelope(3L, 9L, Meta(listOf("t1"), listOf(Reference("k", listOf("v1", "v2"))),
            Content(messages = listOf(Message("m2", "again", 8L)))))
        cache("r1", 1, key, seal(key, Content.ADAPTER.encode(content)))
        cache("r1", 2, key, seal(key, Envelope.ADAPTER.encode(envelope)))
        // Sealed with a fresh key but stored with key, so this row cannot be decrypted; the test
        // expects CryptoDamage for it.
        cache("r2", 1, key, seal(AesGcmCipher.INSTANCE.generateKey(), Content.ADAPTER.encode(content)))
        cache("r2", 2, key, seal(key, Envelope.ADAPTER.encode(envelope)))
        // Two bytes that decrypt correctly but that the test expects not to parse as Content,
        // giving ContentDamage rather than CryptoDamage.
        cache("r3", 1, key, seal(key, byteArrayOf(0x0a, 0x7f)))
        cache("r3", 2, key, seal(key, Envelope.ADAPTER.encode(envelope)))
        cache("r4", 1, key, seal(key, Content.ADAPTER.encode(content)))
        // Unlike the main envelope, this one has 10 in place of 9 and no Meta; the test expects it
        // to be marked ContentDamage.
        cache("r4", 2, key, seal(key, Envelope.ADAPTER.encode(Envelope(3L, 10L))))
        // An existing message row for r1. After processing only m1 and m2 remain, so restoring r1
        // replaces its earlier messages.
        sql.execSQL("INSERT INTO message (id, message_id, text, timestamp) VALUES ('r1', 'old', 'gone', 1)")

        PendingRestorer.instance.processUnprocessed(db)

        // Only r1 is restored. The attachment fields come from generation 1's Content, with the
        // Instant stored as 5000 epoch milliseconds.
        assertEquals(listOf("r1 a1 image/png 12 5000"), column("SELECT id || ' ' || attachment_id || ' ' || type || ' ' || size || ' ' || created FROM file"))
        // m1 comes from generation 1's Content, and m2 from the Content inside generation 2's
        // Envelope Meta.
        assertEquals(listOf("m1 hello 7", "m2 again 8"), column("SELECT message_id || ' ' || text || ' ' || timestamp FROM message ORDER BY message_id"))
        assertEquals(listOf("t1"), column("SELECT tag FROM file_tag WHERE id = ?", "r1"))
        assertEquals(listOf("v1", "v2"), column("SELECT value FROM message_field WHERE id = ? AND `key` = 'k'", "r1"))
        // Listed in insertion order. Both r1 rows are Finished. For r2, r3 and r4, one generation
        // is damaged and the other stays Unprocessed, so an id finishes only when both of its
        // generations restore.
        assertEquals(
            listOf("Finished", "Finished", "CryptoDamage", "Unprocessed", "ContentDamage", "Unprocessed", "Unprocessed", "ContentDamage"),
            column("SELECT status FROM cache_entry ORDER BY row_id")
        )
        assertEquals(CacheEntry.Status.Finished, db.cacheDao.getByIdAndGeneration("r1", 2).entry.status)
    }
}
