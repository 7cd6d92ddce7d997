package app.storage

import android.content.Context
import app.coroutines.runOnExecutor
import app.sync2.AppComponentFactory
import entity.AttachmentRecord
import threads.Threads

/** The attachments as kept in the app database's file table. */
class RoomStore(private val context: Context) {
    /** The attachments created from..to (ms, both included), oldest first. */
    suspend fun loadRange(from: Long, to: Long): List<AttachmentRecord> {
        val database = AppComponentFactory.create(context).database()
        return runOnExecutor(Threads.instance.database()) { database.fileDao.getCreatedBetween(from, to) }
    }
}
