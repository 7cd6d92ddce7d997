package syncstatus

import androidx.lifecycle.LiveData
import idgen.AppDatabase

/**
 * What sync still has to do: pages to upload, or only uploaded pages to evict (which can wait).
 */
class SyncStatusSource(private val database: AppDatabase) {
    fun syncPending(): LiveData<Boolean> = database.statusDao().hasPendingPages()

    fun unimportantSyncPending(): LiveData<Boolean> = database.statusDao().hasStalePages()
}
