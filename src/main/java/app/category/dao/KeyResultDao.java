/*
 * Declares counting and inserting key results identified by request sequence id and device id.
 */
package app.category.dao;

import app.category.entity.KeyResult;

public interface KeyResultDao {
    long countKeyResults(final long requestSequenceId, final String deviceId);

    void insertKeyResult(final KeyResult keyResult);
}
