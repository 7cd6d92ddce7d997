/*
 * Keeps the auth token, the server level and a touch value as settings rows, and reports whether
 * pages are pending or stale. Reads go through Queries.setting, which returns "" when a row is
 * missing. The LiveData variants rerun their read whenever their table changes, so writing the
 * touch row makes every settings observer read again.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatusDaoImpl implements StatusDao {
    /**
     * These match the WHERE clauses of getPendingPages and getStalePages in PageDaoImpl.
     */
    private static final String PENDING = "uploaded = 0 AND evicted = 0";
    private static final String STALE = "uploaded = 1 AND evicted = 0";
    private final RoomDatabase __db;
    private final SharedSQLiteStatement touch;
    private final SharedSQLiteStatement authToken;

    public StatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.touch = SharedStatements.of(__db, "INSERT OR REPLACE INTO settings (`key`, value) VALUES ('touch', ?)");
        this.authToken = SharedStatements.of(__db, "INSERT OR REPLACE INTO settings (`key`, value) VALUES ('auth_token', ?)");
    }

    @Override
    public void setAuthToken(String token) {
        __db.runInTransaction(() -> SharedStatements.run(authToken, token));
    }

    @Override
    public void touch(long value) {
        __db.runInTransaction(() -> SharedStatements.run(touch, String.valueOf(value)));
    }

    @Override
    public String authToken() {
        return Queries.setting(__db, "auth_token");
    }

    @Override
    public LiveData<String> authTokenLiveData() {
        return Queries.liveData(__db, "settings", () -> Queries.setting(__db, "auth_token"));
    }

    /** 0 until a level is stored. */
    @Override
    public int serverLevel() {
        return levelOf(Queries.setting(__db, "server_level"));
    }

    @Override
    public LiveData<Integer> serverLevelLiveData() {
        return Queries.liveData(__db, "settings", this::serverLevel);
    }

    private static int levelOf(String value) {
        // An empty string means the row is missing, which gives 0. Any other text must parse as an
        // int or parseInt throws; for example, "12" gives 12.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    @Override
    public LiveData<Boolean> hasPendingPages() {
        // This becomes true once at least one pending page exists, and it is recomputed after each
        // page write, such as markUploaded.
        return Queries.liveData(__db, "page", () -> Queries.count(__db, "page", PENDING) != 0L);
    }

    @Override
    public LiveData<Boolean> hasStalePages() {
        return Queries.liveData(__db, "page", () -> Queries.count(__db, "page", STALE) != 0L);
    }
}
