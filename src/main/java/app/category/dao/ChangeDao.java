package app.category.dao;

import androidx.lifecycle.LiveData;

/**
 * The local changes queued for the server.
 */
public interface ChangeDao {
    LiveData<Long> observeCount();
}
