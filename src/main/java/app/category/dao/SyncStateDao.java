/*
 * Lets callers wipe all sync state rows in one call.
 */
package app.category.dao;

public interface SyncStateDao {
    void clear();
}
