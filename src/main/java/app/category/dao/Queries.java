package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * One-value reads of the hand-written DAOs: a settings row's value and a row count, read once or
 * as LiveData that reads again whenever its table changes.
 */
final class Queries {
    private Queries() {
    }

    /** The value of the settings row key, "" without one. */
    static String setting(RoomDatabase db, String key) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT value FROM settings WHERE `key` = ?", 1);
        query.bindString(1, key);
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } finally {
            cursor.close();
            query.release();
        }
    }


    /** The rows of table that match the condition (plain SQL, no arguments). */
    static long count(RoomDatabase db, String table, String condition) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM " + table + " WHERE " + condition, 0);
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The value read runs again whenever table changes, while observed. */
    static <T> LiveData<T> liveData(RoomDatabase db, String table, Callable<T> read) {
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, read);
    }
}
