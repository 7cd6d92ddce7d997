/*
 * Runs reads and writes of cache_entry rows against a RoomDatabase. Writes go through a prepared
 * UPDATE keyed by row_id or a shared DELETE, each inside a transaction that commits only when the
 * statement returns. Reads run one query and turn each row into a CacheEntry through readEntry;
 * the lookup by id and generation also takes the iv column. A status goes into the table as its
 * enum name and comes back through valueOf.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.CacheEntry;

/**
 * Reads and writes cache_entry rows; the status column holds the Status name.
 */
public final class CacheDaoImpl implements CacheDao {
    private final RoomDatabase __db;
    /**
     * Binds one entry at a time into the compiled UPDATE; handleMultiple reuses it for each entry
     * of a list.
     */
    private final EntityDeletionOrUpdateAdapter<CacheEntry> __updateAdapterOfCacheEntry;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                // The iv column is not in SET, so an update keeps the stored iv; a row_id that
                // matches no row updates nothing.
                return "UPDATE OR ABORT `cache_entry` SET `row_id` = ?,`id` = ?,`user_id` = ?,`kind` = ?,`payload` = ?,`generation` = ?,`created_at` = ?,`updated_at` = ?,`etag` = ?,`status` = ? WHERE `row_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
                // The indexes follow the placeholders: 1 to 10 are the SET columns in order, and
                // 11 is the row_id of the WHERE clause.
                stmt.bindLong(1, value.getRowId());
                bindText(stmt, 2, value.getId());
                bindText(stmt, 3, value.getUserId());
                stmt.bindLong(4, value.getKind());
                if (value.getPayload() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.getPayload());
                }
                stmt.bindLong(6, value.getGeneration());
                stmt.bindLong(7, value.getCreatedAt());
                stmt.bindLong(8, value.getUpdatedAt());
                bindText(stmt, 9, value.getEtag());
                // A null status throws NullPointerException here, before any row is changed.
                stmt.bindString(10, value.getStatus().name());
                stmt.bindLong(11, value.getRowId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM cache_entry";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void update(CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        // An exception from handle skips setTransactionSuccessful, so endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
            __updateAdapterOfCacheEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<CacheEntry> entries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list runs in one transaction, so a failure on any entry undoes all of
            // them.
            __updateAdapterOfCacheEntry.handleMultiple(entries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, even on
        // failure, so the shared statement is handed back each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CacheEntry> getByStatus(CacheEntry.Status status) {
        // Rows come back in ascending row_id order; a status with no rows gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache_entry WHERE status = ? ORDER BY row_id", 1);
        _statement.bindString(1, status.name());
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<CacheEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntry(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Row getByIdAndGeneration(String id, int generation) {
        // Only the first row is read; when several rows share that id and generation, which one
        // comes back is not fixed, as the query has no ORDER BY.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache_entry WHERE id = ? AND generation = ?", 2);
        // A null id binds NULL, and id = NULL matches no row in SQL, so the method then returns
        // null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        _statement.bindLong(2, generation);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // The iv column is read only here, since readEntry builds the entry without it;
            // getColumnIndexOrThrow throws if the table has no iv column.
            final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
            return new Row(readEntry(_cursor), _cursor.isNull(_cursorIndexOfIv) ? null : _cursor.getBlob(_cursorIndexOfIv));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the row at the cursor's current position and does not move the cursor.
     */
    private static CacheEntry readEntry(Cursor _cursor) {
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _payload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        final int _etag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
        // The id, user_id, payload and etag columns stay null when they are NULL; a status text
        // that names no Status constant makes valueOf throw IllegalArgumentException.
        return new CacheEntry(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "row_id")),
                _cursor.isNull(_id) ? null : _cursor.getString(_id),
                _cursor.isNull(_userId) ? null : _cursor.getString(_userId),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "kind")),
                _cursor.isNull(_payload) ? null : _cursor.getBlob(_payload),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "generation")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")),
                _cursor.isNull(_etag) ? null : _cursor.getString(_etag),
                CacheEntry.Status.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status"))));
    }
}
