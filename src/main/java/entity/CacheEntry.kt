package entity

/**
 * A row of cache_entry: one encrypted part (generation 1 content, 2 envelope) of a record that
 * still has to be restored, with its restore status.
 */
data class CacheEntry(
    val rowId: Long,
    val id: String?,
    val userId: String?,
    val kind: Int,
    val payload: ByteArray?,
    val generation: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val etag: String?,
    val status: Status
) {
    enum class Status { Unprocessed, Finished, CryptoDamage, ContentDamage }
}
