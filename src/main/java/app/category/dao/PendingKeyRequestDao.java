package app.category.dao;

import app.category.entity.PendingKeyRequest;

public interface PendingKeyRequestDao {
    void insert(final PendingKeyRequest key);

    /** Deletes every request of the key's crypt container. */
    void delete(final PendingKeyRequest key);

    PendingKeyRequest getByContainerId(final long containerId);

    PendingKeyRequest getBySequenceId(final long requestSequenceId);

    void deleteAll();
}
