/*
 * Keeps the user_key table of user ids, key blobs and last-use times through Room. The constructor
 * prepares an insert adapter and two shared statements, one deleting by user id and one setting
 * last_use for a key. Each write binds its arguments, runs inside a transaction and then hands the
 * shared statement back. Plain reads run a one-off query and map rows into UserKey objects. The
 * two observers hand a query to Room's invalidation tracker, so their LiveData re-runs it whenever
 * user_key changes.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.category.entity.UserKey;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserKeyDaoImpl implements UserKeyDao {
    private final RoomDatabase __db;
    /**
     * The insert adapter and the two shared statements are created once and reused; a shared
     * statement must be released after each acquire so later callers can take it again.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserKey;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserKey;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastUse;

    public UserKeyDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserKey = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash, such as a duplicate on a unique column if the
                // table has one, throw instead of replacing the stored key.
                return "INSERT OR ABORT INTO `user_key` (`user_id`,`key`,`last_use`) VALUES (?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final UserKey entity) {
                // user_id and key become SQL NULL when absent; last_use is a primitive long and is
                // always bound.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, entity.getKey());
                }
                statement.bindLong(3, entity.getLastUse());
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (UserKey) entity);
            }
        };
        this.__preparedStmtOfDeleteUserKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_key WHERE user_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastUse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // `key` is quoted with backticks here and in the selects because KEY is an SQLite
                // keyword.
                final String _query = "UPDATE user_key SET last_use = ? WHERE `key` = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction; a throw from the adapter skips
     * setTransactionSuccessful, so endTransaction rolls the insert back.
     */
    @Override
    public void insert(final UserKey userKey) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserKey.insert(userKey);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUserKey(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserKey.acquire();
        // A null userId binds NULL, and user_id = NULL is never true, so that call deletes
        // nothing.
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        // Binding happens before beginTransaction; the finally block ends the transaction and then
        // releases the statement even if the delete throws.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserKey.release(_stmt);
        }
    }

    @Override
    public void updateLastUse(final byte[] key, final long lastUse) {
        // The suspending-transaction check runs before the shared statement is acquired, so a
        // failing call does not hold the statement.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUse.acquire();
        int _argIndex = 1;
        // Placeholders follow the SQL order: last_use first, then key. Every row whose key blob
        // equals the given bytes gets the new time; if none match, the table is left unchanged.
        _stmt.bindLong(_argIndex, lastUse);
        _argIndex = 2;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindBlob(_argIndex, key);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastUse.release(_stmt);
        }
    }

    @Override
    public List<UserKey> getUserKeys(final int offset, final int limit) {
        // LIMIT is placeholder 1 and OFFSET is placeholder 2, so limit is bound before offset even
        // though the method takes offset first. Example: offset 20 and limit 10 skip 20 rows and
        // return at most the next 10; with no ORDER BY, SQLite decides the row order.
        final String _sql = "SELECT * FROM user_key LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLastUse = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use");
            // The list is sized to the cursor's row count, and an empty page returns an empty
            // list, not null.
            final List<UserKey> _result = new ArrayList<UserKey>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserKey _item;
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final byte[] _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getBlob(_cursorIndexOfKey);
                }
                final long _tmpLastUse;
                _tmpLastUse = _cursor.getLong(_cursorIndexOfLastUse);
                _item = new UserKey(_tmpUserId,_tmpKey,_tmpLastUse);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserKey getUserKeyByKey(final byte[] key) {
        // Blob keys compare byte by byte, and a null key matches no row and gives null. When
        // several rows share the key, only the first one read is mapped.
        final String _sql = "SELECT * FROM user_key WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindBlob(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name, so a result missing any of the three columns
            // throws before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLastUse = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use");
            final UserKey _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final byte[] _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getBlob(_cursorIndexOfKey);
                }
                final long _tmpLastUse;
                _tmpLastUse = _cursor.getLong(_cursorIndexOfLastUse);
                _result = new UserKey(_tmpUserId,_tmpKey,_tmpLastUse);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<UserKey> observeUserKey(final String userId) {
        // This yields the first row, or null when none matches.
        final String _sql = "SELECT * FROM  user_key WHERE user_id = ?";
        // The query object is acquired once here and lives as long as the Callable behind the
        // returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // createLiveData ties the query to the user_key table: Room re-runs call() off the main
        // thread whenever that table is invalidated and posts the result. The false argument means
        // call() is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_key"}, false, new Callable<UserKey>() {
            @Override
            public UserKey call() throws Exception {
                // The same statement is reused on every re-run, so only the cursor is closed here
                // and the statement stays bound to userId.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfLastUse = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use");
                    final UserKey _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final byte[] _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getBlob(_cursorIndexOfKey);
                        }
                        final long _tmpLastUse;
                        _tmpLastUse = _cursor.getLong(_cursorIndexOfLastUse);
                        _result = new UserKey(_tmpUserId,_tmpKey,_tmpLastUse);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released in finalize, when the Callable is garbage-collected,
            // because every refresh of the LiveData still needs it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Long> countUserKeys() {
        final String _sql = "SELECT COUNT(*) FROM user_key";
        // There are zero placeholders, so nothing is bound before the query is handed to the
        // tracker.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_key"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT(*) returns one non-null row, so the null branches only guard against
                    // an empty or NULL result; a table with 3 keys posts 3L.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The list is empty because none of these queries needs a type converter supplied from
     * outside.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
