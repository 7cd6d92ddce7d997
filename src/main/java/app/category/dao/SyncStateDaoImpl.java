/*
 * Deletes every row of sync_state through a shared statement compiled once, run inside its own
 * transaction so that the wipe commits as a unit.
 */
package app.category.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SyncStateDaoImpl implements SyncStateDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement clear;

    public SyncStateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.clear = SharedStatements.of(__db, "DELETE FROM sync_state");
    }

    @Override
    public void clear() {
        __db.runInTransaction(() -> SharedStatements.run(clear));
    }
}
