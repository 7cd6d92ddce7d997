package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import f3.f0_2;
import f3.k_2;
import f3.w_2;
import f3.z_2;
import i3.a_2;
import i3.b_2;
import app.category.entity.UserKey;
import k3.n_2;

/**
 * Reads and writes user_key rows as UserKey objects, always through the database object given to
 * the constructor.
 */
public final class UserKeyDaoImpl implements UserKeyDao {
    private final w_2 __db;
    private final k_2 __insertionAdapterOfUserKey;
    private final f0_2 __preparedStmtOfDeleteUserKey;
    private final f0_2 __preparedStmtOfUpdateLastUse;

    public UserKeyDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserKey = new k_2(__db) {
            @Override
            public String e() {
                // With OR ABORT, a conflicting row makes the insert fail instead of overwriting
                // the stored key.
                return "INSERT OR ABORT INTO `user_key` (`user_id`,`key`,`last_use`) VALUES (?,?,?)";
            }

            // User id and key may be null and are then bound as SQL NULL. The indexes follow the
            // INSERT column list.
            public void bind(final n_2 statement, final UserKey entity) {
                if (entity.getUserId() == null) {
                    statement.J(1);
                } else {
                    statement.t(1, entity.getUserId());
                }
                if (entity.getKey() == null) {
                    statement.J(2);
                } else {
                    statement.y0(2, entity.getKey());
                }
                statement.p0(3, entity.getLastUse());
            }

            @Override
            public void i(final n_2 statement, final Object entity) {
                bind(statement, (UserKey) entity);
            }
        };
        this.__preparedStmtOfDeleteUserKey = new f0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM user_key WHERE user_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastUse = new f0_2(__db) {
            @Override
            public String e() {
                // `key` is compared as a blob, so a match needs byte-for-byte equality.
                final String _query = "UPDATE user_key SET last_use = ? WHERE `key` = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final UserKey userKey) {
        __db.J();
        __db.K();
        try {
            __insertionAdapterOfUserKey.k(userKey);
            __db.l0();
        } finally {
            __db.P();
        }
    }

    @Override
    public void deleteUserKey(final String userId) {
        __db.J();
        final n_2 _stmt = __preparedStmtOfDeleteUserKey.b();
        // A null userId binds NULL. Since `user_id = NULL` is never true in SQL, no row is
        // deleted.
        if (userId == null) {
            _stmt.J(1);
        } else {
            _stmt.t(1, userId);
        }
        __db.K();
        try {
            _stmt.A();
            __db.l0();
        } finally {
            __db.P();
            __preparedStmtOfDeleteUserKey.h(_stmt);
        }
    }

    @Override
    public void updateLastUse(final byte[] key, final long lastUse) {
        __db.J();
        final n_2 _stmt = __preparedStmtOfUpdateLastUse.b();
        int _argIndex = 1;
        _stmt.p0(_argIndex, lastUse);
        _argIndex = 2;
        // A null key binds NULL, which matches no row, so nothing is updated.
        if (key == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.y0(_argIndex, key);
        }
        __db.K();
        try {
            _stmt.A();
            __db.l0();
        } finally {
            __db.P();
            __preparedStmtOfUpdateLastUse.h(_stmt);
        }
    }

    @Override
    public List<UserKey> getUserKeys(final int offset, final int limit) {
        // The bind order follows the SQL text: limit goes to index 1 and offset to index 2, the
        // reverse of the parameter order. Example: offset 20 with limit 10 gives the 21st to 30th
        // rows. Without ORDER BY, SQLite does not promise the same row order between pages.
        final String _sql = "SELECT * FROM user_key LIMIT ? OFFSET ?";
        final z_2 _statement = z_2.e(_sql, 2);
        int _argIndex = 1;
        _statement.p0(_argIndex, limit);
        _argIndex = 2;
        _statement.p0(_argIndex, offset);
        __db.J();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = a_2.e(_cursor, "user_id");
            final int _cursorIndexOfKey = a_2.e(_cursor, "key");
            final int _cursorIndexOfLastUse = a_2.e(_cursor, "last_use");
            // Capacity comes from getCount. An empty table gives an empty list, never null.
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
            _statement.o();
        }
    }

    @Override
    public UserKey getUserKeyByKey(final byte[] key) {
        final String _sql = "SELECT * FROM user_key WHERE `key` = ?";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        // A null key never matches, so the result is null. Otherwise only the first matching row
        // is returned.
        if (key == null) {
            _statement.J(_argIndex);
        } else {
            _statement.y0(_argIndex, key);
        }
        __db.J();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = a_2.e(_cursor, "user_id");
            final int _cursorIndexOfKey = a_2.e(_cursor, "key");
            final int _cursorIndexOfLastUse = a_2.e(_cursor, "last_use");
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
            _statement.o();
        }
    }

    @Override
    public LiveData<UserKey> observeUserKey(final String userKeyId) {
        // This filters on user_id even though the parameter is named userKeyId. It yields the
        // first row, or null when none matches.
        final String _sql = "SELECT * FROM  user_key WHERE user_id = ?";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        if (userKeyId == null) {
            _statement.J(_argIndex);
        } else {
            _statement.t(_argIndex, userKeyId);
        }
        return __db.T().e(new String[]{"user_key"}, false, new Callable<UserKey>() {
            @Override
            public UserKey call() throws Exception {
                // call() may run more than once with the same bound statement, so only the cursor
                // is closed here.
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = a_2.e(_cursor, "user_id");
                    final int _cursorIndexOfKey = a_2.e(_cursor, "key");
                    final int _cursorIndexOfLastUse = a_2.e(_cursor, "last_use");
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

            // The statement is released in finalize rather than after each call, because every
            // call() reuses it.
            @Override
            protected void finalize() {
                _statement.o();
            }
        });
    }

    @Override
    public LiveData<Long> countUserKeys() {
        final String _sql = "SELECT COUNT(*) FROM user_key";
        final z_2 _statement = z_2.e(_sql, 0);
        return __db.T().e(new String[]{"user_key"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT(*) always yields exactly one non-null row, so the null branches only
                    // guard against an empty cursor.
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
                _statement.o();
            }
        });
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
