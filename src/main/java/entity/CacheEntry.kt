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

    companion object {
        /** Java's form of copy with defaults: each set bit of mask (bit 0 rowId ... bit 9 status) keeps entry's field. */
        @JvmStatic
        fun copy(
            entry: CacheEntry, rowId: Long, id: String?, userId: String?, kind: Int, payload: ByteArray?,
            generation: Long, createdAt: Long, updatedAt: Long, etag: String?, status: Status, mask: Int, marker: Any?
        ): CacheEntry {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CacheEntry(
                if (keep(0)) entry.rowId else rowId, if (keep(1)) entry.id else id,
                if (keep(2)) entry.userId else userId, if (keep(3)) entry.kind else kind,
                if (keep(4)) entry.payload else payload, if (keep(5)) entry.generation else generation,
                if (keep(6)) entry.createdAt else createdAt, if (keep(7)) entry.updatedAt else updatedAt,
                if (keep(8)) entry.etag else etag, if (keep(9)) entry.status else status
            )
        }
    }
}
