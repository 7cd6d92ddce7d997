/*
 * Declares the data-access operations for crypt containers: LiveData observation by user or by
 * container id, a count per user, single lookup, single and bulk writes, paged reads by offset and
 * limit, and removal of one user's containers.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.category.entity.CryptContainer;
import app.category.entity.CryptContainerEntry;

public interface CryptContainerDao {
    LiveData observeContainers(final String userId);

    LiveData observeContainersForUser(final String userId);

    long countContainers(final String userId);

    CryptContainer getContainer(final String cryptContainerId);

    LiveData observeContainer(final String cryptContainerId);

    void insert(final CryptContainerEntry container);

    void update(final CryptContainerEntry container);

    void insertAll(final List containers);

    List getContainers(final int offset, final int limit);

    List getContainersForUser(final String userId);

    void deleteContainersForUser(final String userId);
}
