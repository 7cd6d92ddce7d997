package app.sync2

import api.PageRepository
import app.coroutines.runOnExecutor
import app.result.LoadResult
import threads.Threads

/**
 * Sessions with the sync server: a session is available while the server connection is online,
 * and it loads what the server holds for this app's page source.
 */
class SyncService(private val connection: ServerConnection, private val server: PageRepository, private val source: String) {
    suspend fun openSession(): Session = Session(runOnExecutor(Threads.instance.ioExecutor()) { connection.refresh() })

    inner class Session(private val error: String?) {
        fun isAvailable(): Boolean = error == null

        fun id(): String = source

        fun repository() = Repository(error)
    }

    inner class Repository(private val error: String?) {
        fun load(id: String): LoadResult = if (error == null) LoadResult.Success(server.pages(id)) else LoadResult.Failure(error)
    }
}
