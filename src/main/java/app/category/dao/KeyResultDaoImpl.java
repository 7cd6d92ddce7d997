/*
 * Persists and counts key-result rows in crypt_container_key_result through Room. The constructor
 * builds one reusable insertion adapter that binds sequence id, device id and a converted status.
 * insertKeyResult runs that adapter inside a transaction. countKeyResults runs a one-off COUNT
 * query and returns its statement to Room's pool afterwards.
 */
package app.category.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.category.entity.KeyResult;
import app.category.entity.KeyResultStatusConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeyResultDaoImpl implements KeyResultDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfKeyResult;
    /**
     * Maps the entity's status object to the long stored in the status column; this one instance
     * is shared by every insert.
     */
    private final KeyResultStatusConverter statusConverter = new KeyResultStatusConverter();

    public KeyResultDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeyResult = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint clash, such as a duplicate on a unique column if the
                // table defines one, makes the insert throw instead of replacing the row.
                return "INSERT OR ABORT INTO `crypt_container_key_result` (`request_sequence_id`,`device_id`,`status`) VALUES (?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final KeyResult entity) {
                statement.bindLong(1, entity.getRequestSequenceId());
                // A null device id is stored as SQL NULL rather than passed to bindString.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDeviceId());
                }
                statement.bindLong(3, statusConverter.toDbValue(entity.getStatus()));
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (KeyResult) entity);
            }
        };
    }

    @Override
    public void insertKeyResult(final KeyResult keyResult) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeyResult.insert(keyResult);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long countKeyResults(final long requestSequenceId, final String deviceId) {
        final String _sql = "SELECT COUNT(*) FROM crypt_container_key_result WHERE request_sequence_id = ? AND device_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, requestSequenceId);
        _argIndex = 2;
        // With a null device id the WHERE clause compares against NULL, which is never true in
        // SQL, so the count comes back 0.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row even when nothing matches, so the 0 branch is only a
            // fallback for an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
