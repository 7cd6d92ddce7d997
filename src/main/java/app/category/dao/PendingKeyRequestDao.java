package app.category.dao;

import app.category.entity.PendingKeyRequest;

public interface PendingKeyRequestDao {
    void insert(final PendingKeyRequest request);

    /** Deletes every request of the given request's crypt container. */
    void delete(final PendingKeyRequest request);

    PendingKeyRequest getByContainerId(final long containerId);

    PendingKeyRequest getBySequenceId(final long requestSequenceId);

    void deleteAll();
}
