package app.category.dao;

import java.util.List;

import entity.CacheEntry;

/**
 * Access to cache_entry rows.
 */
public interface CacheDao {
    List<CacheEntry> getByStatus(CacheEntry.Status status);

    /** The row of record id with that generation (1 content, 2 envelope), or null. */
    Row getByIdAndGeneration(String id, int generation);

    /** Writes every column of the entry to the row with its rowId; the iv stays. */
    void update(CacheEntry entry);

    void updateAll(List<CacheEntry> entries);

    void deleteAll();

    /**
     * A cache entry with its iv column. As PendingRestorer reads them, the iv column holds the
     * sealed AES-GCM blob (header, ciphertext, tag) and the entry's payload the key it was sealed
     * with.
     */
    final class Row {
        private final CacheEntry entry;
        private final byte[] iv;

        public Row(CacheEntry entry, byte[] iv) {
            this.entry = entry;
            this.iv = iv;
        }

        public CacheEntry getEntry() {
            return entry;
        }

        public byte[] getIv() {
            return iv;
        }
    }
}
