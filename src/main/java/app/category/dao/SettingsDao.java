package app.category.dao;

import androidx.lifecycle.LiveData;

/**
 * The sync settings, one settings row each.
 */
public interface SettingsDao {
    void setSyncToken(String token);

    void setCursor(String cursor);

    void setLastError(String error);

    /** The sync token, "" without one. */
    LiveData<String> observeText();
}
