/*
 * Reads local_id from the first row the profile table returns, giving null when the table is empty
 * or that column is NULL.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ProfileDaoImpl implements ProfileDao {
    private final RoomDatabase __db;

    public ProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public String getLocalId() {
        // With more than one row, LIMIT 1 without ORDER BY leaves it to SQLite which row is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT local_id FROM profile LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
