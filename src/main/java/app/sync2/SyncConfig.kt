package app.sync2

import api.PageRepository

/** What page sync talks to. */
object SyncConfig {
    /** A named source of pages and the server repository its pages are uploaded to. */
    class SyncSource(val name: String, val repository: PageRepository)
}
