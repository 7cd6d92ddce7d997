/*
 * Clears every queued change in one call; the implementation runs DELETE FROM queue.
 */
package app.category.dao;

public interface QueueDao {
    void deleteAll();
}
