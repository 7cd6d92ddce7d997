/*
 * Tracks pages with two 0/1 flags: a page is pending while uploaded = 0 and evicted = 0,
 * markUploaded makes it stale, and deletePage sets evicted without removing the row. Reads share
 * two helpers: pages binds a LIMIT and maps each row to a Page, and number binds one argument and
 * returns a single count. Each read asserts that it is not inside a suspending transaction, and
 * closes its cursor and releases its query in finally.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import entity.Page;

/**
 * Reads and writes page rows; uploaded and evicted are 0/1 flags.
 */
public final class PageDaoImpl implements PageDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement markUploaded;
    private final SharedSQLiteStatement evict;

    public PageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.markUploaded = SharedStatements.of(__db, "UPDATE page SET uploaded = 1 WHERE id = ?");
        this.evict = SharedStatements.of(__db, "UPDATE page SET evicted = 1 WHERE id = ?");
    }

    @Override
    public List<Page> getPendingPages(int limit) {
        // With limit 10 and 25 pending pages, the 10 lowest ids come back. A negative limit means
        // no upper bound in SQLite.
        return pages("SELECT * FROM page WHERE uploaded = 0 AND evicted = 0 ORDER BY id LIMIT ?", limit);
    }

    @Override
    public List<Page> getStalePages(int limit) {
        return pages("SELECT * FROM page WHERE uploaded = 1 AND evicted = 0 ORDER BY id LIMIT ?", limit);
    }

    @Override
    public void markUploaded(List<Long> ids) {
        // All ids are flagged in one transaction; an id with no matching row changes nothing.
        __db.runInTransaction(() -> {
            for (Long id : ids) {
                SharedStatements.run(markUploaded, id);
            }
        });
    }

    @Override
    public void deletePage(long id) {
        // This only sets evicted: the row stays, so countEvicted still counts it and getLastId
        // still sees its id.
        __db.runInTransaction(() -> SharedStatements.run(evict, id));
    }

    @Override
    public long countEvicted(long cutoff) {
        // The test is id <= cutoff: with cutoff 50, page 50 is counted and page 51 is not.
        return number("SELECT COUNT(*) FROM page WHERE evicted = 1 AND id <= ?", cutoff);
    }

    @Override
    public long countStale(long cutoff) {
        return number("SELECT COUNT(*) FROM page WHERE uploaded = 1 AND evicted = 0 AND id <= ?", cutoff);
    }

    @Override
    public Long getLastId() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM page", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // MAX over an empty table returns one row holding NULL, and the isNull check turns
            // that into a null Long rather than 0.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private long number(String sql, long arg) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, arg);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) without GROUP BY returns exactly one row, so the 0 only covers a cursor
            // that has none.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private List<Page> pages(String sql, int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Because of SELECT *, column positions are not fixed; each index is looked up by name
            // once, and the lookup throws if the column is missing.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _etag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final List<Page> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL etag or title maps to null, while url and state are read directly.
                _result.add(new Page(_cursor.getLong(_id), _cursor.getString(_url),
                        _cursor.isNull(_etag) ? null : _cursor.getString(_etag),
                        _cursor.isNull(_title) ? null : _cursor.getString(_title), _cursor.getInt(_state)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
