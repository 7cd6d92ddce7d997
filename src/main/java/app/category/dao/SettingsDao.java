package app.category.dao;

/**
 * The sync settings, one settings row each.
 */
public interface SettingsDao {
    void setSyncToken(String token);

    void setCursor(String cursor);

    void setLastError(String error);
}
