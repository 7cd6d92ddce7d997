/*
 * Uploads pending pages to a sync source in batches and deletes stale pages, repeating both until
 * a round changes nothing. Database reads and writes go through runOnExecutor on the database
 * executor, while the upload call itself runs in the caller's coroutine. A failed upload resets
 * the local tables in a transaction and posts the conflict handler to the main thread.
 */
package app.sync

import api.PageBatch
import api.PendingPage
import app.coroutines.runOnExecutor
import app.sync2.SyncConfig
import idgen.AppDatabase
import threads.Threads

class PageSync(
    private val database: AppDatabase,
    private val syncConflictHandler: () -> Unit
) {
    companion object {
        /**
         * Caps how many pending pages one upload takes and how many evicted pages an eviction pass
         * allows.
         */
        private const val BATCH_LIMIT = 25

        /**
         * The transaction makes the settings resets and table deletions commit together; sync
         * state is cleared only when clearSyncState is true.
         */
        fun clearDatabase(database: AppDatabase, clearSyncState: Boolean = false) {
            database.runInTransaction {
                clearTables(database, clearSyncState)
            }
        }

        private fun clearTables(database: AppDatabase, clearSyncState: Boolean) {
            database.settingsDao().setSyncToken("")
            database.settingsDao().setCursor("")
            database.settingsDao().setLastError(null)
            database.fileDao.deleteAll()
            database.queueDao().deleteAll()
            database.cacheDao.deleteAll()
            if (clearSyncState) {
                database.syncStateDao().clear()
            }
        }
    }

    private suspend fun uploadPendingPages(source: SyncConfig.SyncSource): Boolean {
        // Reads at most BATCH_LIMIT pending pages; an empty result ends the loop in
        // uploadAllPages.
        val pendingItems = runOnExecutor(Threads.instance.database()) {
            database.pageDao().getPendingPages(BATCH_LIMIT)
        }
        if (pendingItems.isEmpty()) return false

        val uploadResult = source.repository.uploadBatch(
            PageBatch(
                name = source.name,
                pages = pendingItems.map { item ->
                    PendingPage(
                        url = item.url,
                        etag = item.etag,
                        title = item.title,
                        state = item.state,
                        id = item.id
                    )
                }
            )
        )

        // On failure the reset runs inside this transaction, and the conflict callback is posted
        // to the main handler so it runs on that thread, not here.
        runOnExecutor(Threads.instance.database()) {
            database.runInTransaction {
                if (!uploadResult.success) {
                    clearDatabase(database)
                    Threads.instance.mainHandler().post {
                        syncConflictHandler()
                    }
                }
                database.pageDao().markUploaded(
                    pendingItems.map { it.id }
                )
            }
        }
        // True tells uploadAllPages to fetch the next batch.
        return true
    }

    private suspend fun uploadAllPages(source: SyncConfig.SyncSource): Boolean {
        var changed = false
        while (uploadPendingPages(source)) {
            changed = true
        }
        return changed
    }

    private suspend fun evictStalePages(cutoff: Long): Boolean {
        return runOnExecutor(Threads.instance.database()) {
            database.runInTransaction<Boolean> {
                // Only take as many stale pages as the batch still has room for.
                val evictionCapacity = BATCH_LIMIT - database.pageDao().countEvicted(cutoff)
                val staleCount = database.pageDao().countStale(cutoff)
                // Example: if countEvicted reports 20, capacity is 25 - 20 = 5, so at most 5
                // candidates are fetched; at 25 or more, or with no stale pages, nothing is
                // deleted.
                if (evictionCapacity <= 0L || staleCount <= 0L) return@runInTransaction false
                val evictedCandidates = database.pageDao().getStalePages(evictionCapacity.toInt())
                // Only the first candidate is deleted, and returning true makes sync run another
                // round.
                database.pageDao().deletePage(evictedCandidates.first().id)
                true
            }
        }
    }

    suspend fun sync(source: SyncConfig.SyncSource) {
        // The last page id at sync start is the eviction cutoff; a null result ends sync before
        // any upload.
        val cutoff = runOnExecutor(Threads.instance.database()) {
            database.pageDao().getLastId()
        } ?: return

        // Repeat until neither uploading nor evicting changes anything.
        while (true) {
            val changed = syncAndEvict(source, cutoff)
            if (!changed) break
        }
    }

    /**
     * Each round first drains all pending uploads, then runs one eviction pass.
     */
    private suspend fun syncAndEvict(source: SyncConfig.SyncSource, cutoff: Long): Boolean {
        val uploaded = uploadAllPages(source)
        val evicted = evictStalePages(cutoff)
        return uploaded || evicted
    }
}
