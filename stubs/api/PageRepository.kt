// Stand-in for the sync server's page upload: it keeps in memory, per source, the last version of
// each page it received (by url) and refuses a batch that holds a page whose etag is not the one it
// stores for that url (the page changed on the server since): a sync conflict.
package api

/** The pages one source uploads in one request. */
class PageBatch(val name: String, val pages: List<PendingPage>)

/** A page as uploaded: its local id, its url and the etag of the version it was based on. */
class PendingPage(val url: String, val etag: String?, val title: String?, val state: Int, val id: Long)

/** The server's answer to a batch: success false on a sync conflict (nothing of it was stored). */
class UploadResult(val success: Boolean)

class PageRepository {
    private val pagesBySource = mutableMapOf<String, MutableMap<String, PendingPage>>()

    suspend fun uploadBatch(batch: PageBatch): UploadResult = synchronized(this) {
        val stored = pagesBySource.getOrPut(batch.name) { mutableMapOf() }
        val conflict = batch.pages.any { page -> stored[page.url].let { it != null && it.etag != page.etag } }
        if (!conflict) batch.pages.forEach { stored[it.url] = it }
        UploadResult(success = !conflict)
    }

    /** The pages the server holds for a source. */
    fun pages(name: String): List<PendingPage> = synchronized(this) { pagesBySource[name].orEmpty().values.toList() }
}
