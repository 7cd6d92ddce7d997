/*
 * Declares user-key storage: LiveData of one user's key and of the key count, lookup and last-use
 * update by key bytes, insertion, paging and deletion by user.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.category.entity.UserKey;

public interface UserKeyDao {
    LiveData<UserKey> observeUserKey(final String userId);

    void updateLastUse(final byte[] key, final long lastUse);

    void insert(final UserKey userKey);

    LiveData<Long> countUserKeys();

    List<UserKey> getUserKeys(final int offset, final int limit);

    UserKey getUserKeyByKey(final byte[] key);

    void deleteUserKey(final String userId);
}
