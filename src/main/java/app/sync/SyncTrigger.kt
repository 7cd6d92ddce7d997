package app.sync

import app.sync2.SyncConfig
import idgen.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Starts page sync when asked ("sync now"): in the background, one run after the other, each
 * uploading what is pending by then.
 */
class SyncTrigger(
    database: AppDatabase,
    private val source: SyncConfig.SyncSource,
    syncConflictHandler: () -> Unit
) {
    private val pageSync = PageSync(database, syncConflictHandler)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val lock = Mutex()

    fun requestSync(): Job = scope.launch {
        lock.withLock { pageSync.sync(source) }
    }
}
