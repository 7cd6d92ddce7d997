package app.category.dao;

import androidx.lifecycle.LiveData;

/**
 * The server's state as the app keeps it in its settings rows: the auth token given at sign-in
 * ("" without one), the server's API level, and what is left to upload.
 */
public interface StatusDao {
    String authToken();

    LiveData<String> authTokenLiveData();

    /** Keeps the auth token a sign-in gave. */
    void setAuthToken(String token);

    int serverLevel();

    LiveData<Integer> serverLevelLiveData();

    /** Whether pages wait for upload. */
    LiveData<Boolean> hasPendingPages();

    /** Whether uploaded pages wait to be evicted. */
    LiveData<Boolean> hasStalePages();

    /** Writes the settings row "touch", so what observes the settings reads them again. */
    void touch(long value);
}
