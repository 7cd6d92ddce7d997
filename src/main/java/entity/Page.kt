package entity

/** A row of page: a page kept locally until it is uploaded and evicted. */
data class Page(val id: Long, val url: String, val etag: String?, val title: String?, val state: Int)
