/*
 * Each setter writes one key of the settings table through a single shared INSERT OR REPLACE
 * statement, run in its own transaction.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Writes the settings rows (key, value).
 */
public final class SettingsDaoImpl implements SettingsDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement set;

    public SettingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.set = SharedStatements.of(__db, "INSERT OR REPLACE INTO settings (`key`, value) VALUES (?, ?)");
    }

    /**
     * Every setter goes through here. A null value is bound as SQL NULL, which Queries.setting
     * reads back as "".
     */
    private void set(String key, String value) {
        __db.runInTransaction(() -> SharedStatements.run(set, key, value));
    }

    @Override
    public void setSyncToken(String token) {
        set("sync_token", token);
    }

    @Override
    public void setCursor(String cursor) {
        set("cursor", cursor);
    }

    @Override
    public void setLastError(String error) {
        set("last_error", error);
    }

    @Override
    public LiveData<String> observeText() {
        // The read follows only sync_token, but it reruns on any settings write, including writes
        // to cursor and last_error.
        return Queries.liveData(__db, "settings", () -> Queries.setting(__db, "sync_token"));
    }
}
