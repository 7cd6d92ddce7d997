/*
 * Stores pending key requests in crypt_container_pending_key_request through Room. The constructor
 * prepares three statements once: an insert adapter binding all four columns, a delete adapter
 * keyed only on crypt_container_id, and a shared DELETE with no WHERE. Each write runs its
 * statement inside a transaction. The two lookups run one-off SELECTs that rebuild a
 * PendingKeyRequest from the first matching row and return null when none matches; they always
 * close the cursor and release the query.
 */
package app.category.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.category.entity.PendingKeyRequest;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingKeyRequestDaoImpl implements PendingKeyRequestDao {
    private final RoomDatabase __db;
    /**
     * These statement holders are built once in the constructor and reused on every call instead
     * of being prepared per call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPendingKeyRequest;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPendingKeyRequest;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PendingKeyRequestDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPendingKeyRequest = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint clash throw from insert() instead of
                // overwriting an existing row.
                return "INSERT OR ABORT INTO `crypt_container_pending_key_request` (`crypt_container_id`,`request_time_crypt_container_generation`,`request_sequence_id`,`request_key`) VALUES (?,?,?,?)";
            }

            public void bind(final SupportSQLiteStatement statement, final PendingKeyRequest entity) {
                statement.bindLong(1, entity.getCryptContainerId());
                statement.bindLong(2, entity.getRequestTimeCryptContainerGeneration());
                statement.bindLong(3, entity.getRequestSequenceId());
                // request_key is the only nullable binding; a null array becomes SQL NULL, and
                // both lookups read it back as null.
                if (entity.getRequestKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.getRequestKey());
                }
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (PendingKeyRequest) entity);
            }
        };
        // The delete matches on crypt_container_id alone, so every row with that container id is
        // removed, whatever its generation, sequence id or key.
        this.__deletionAdapterOfPendingKeyRequest = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `crypt_container_pending_key_request` WHERE `crypt_container_id` = ?";
            }

            public void bind(final SupportSQLiteStatement statement, final PendingKeyRequest entity) {
                statement.bindLong(1, entity.getCryptContainerId());
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (PendingKeyRequest) entity);
            }
        };
        // Has no placeholders, so deleteAll binds nothing before executing it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM crypt_container_pending_key_request";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PendingKeyRequest request) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPendingKeyRequest.insert(request);
            // setTransactionSuccessful() runs only when the insert did not throw. endTransaction() sits in
            // finally, so it always follows beginTransaction(), even on failure.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PendingKeyRequest request) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() binds the entity's container id and runs the delete; a container id with no
            // row deletes nothing and does not throw.
            __deletionAdapterOfPendingKeyRequest.handle(request);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Takes the first row the cursor returns, and there is no ORDER BY, so SQLite decides which
     * row that is. Example: two rows with container id 7 give one result, and no rows give null.
     */
    @Override
    public PendingKeyRequest getByContainerId(final long containerId) {
        final String _sql = "SELECT * FROM crypt_container_pending_key_request WHERE crypt_container_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long container id fills the single placeholder; acquire was given the placeholder
        // count, 1, to size its argument slots.
        _statement.bindLong(_argIndex, containerId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is absent from the result, so a table
            // without these four columns fails here before any row is read.
            final int _cursorIndexOfCryptContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "crypt_container_id");
            final int _cursorIndexOfRequestTimeCryptContainerGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "request_time_crypt_container_generation");
            final int _cursorIndexOfRequestSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_sequence_id");
            final int _cursorIndexOfRequestKey = CursorUtil.getColumnIndexOrThrow(_cursor, "request_key");
            final PendingKeyRequest _result;
            if (_cursor.moveToFirst()) {
                final long _tmpCryptContainerId;
                _tmpCryptContainerId = _cursor.getLong(_cursorIndexOfCryptContainerId);
                final long _tmpRequestTimeCryptContainerGeneration;
                _tmpRequestTimeCryptContainerGeneration = _cursor.getLong(_cursorIndexOfRequestTimeCryptContainerGeneration);
                final long _tmpRequestSequenceId;
                _tmpRequestSequenceId = _cursor.getLong(_cursorIndexOfRequestSequenceId);
                final byte[] _tmpRequestKey;
                // The blob column is checked for NULL first so a missing key stays null instead of
                // going through getBlob.
                if (_cursor.isNull(_cursorIndexOfRequestKey)) {
                    _tmpRequestKey = null;
                } else {
                    _tmpRequestKey = _cursor.getBlob(_cursorIndexOfRequestKey);
                }
                _result = new PendingKeyRequest(_tmpCryptContainerId,_tmpRequestTimeCryptContainerGeneration,_tmpRequestSequenceId,_tmpRequestKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor close and statement release sit in finally so both happen even when reading a
            // row throws; release returns the query object to Room's shared pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as getByContainerId but filters on request_sequence_id; again only
     * the first matching row is returned, and null when none match.
     */
    @Override
    public PendingKeyRequest getBySequenceId(final long requestSequenceId) {
        final String _sql = "SELECT * FROM crypt_container_pending_key_request WHERE request_sequence_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, requestSequenceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCryptContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "crypt_container_id");
            final int _cursorIndexOfRequestTimeCryptContainerGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "request_time_crypt_container_generation");
            final int _cursorIndexOfRequestSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_sequence_id");
            final int _cursorIndexOfRequestKey = CursorUtil.getColumnIndexOrThrow(_cursor, "request_key");
            final PendingKeyRequest _result;
            if (_cursor.moveToFirst()) {
                final long _tmpCryptContainerId;
                _tmpCryptContainerId = _cursor.getLong(_cursorIndexOfCryptContainerId);
                final long _tmpRequestTimeCryptContainerGeneration;
                _tmpRequestTimeCryptContainerGeneration = _cursor.getLong(_cursorIndexOfRequestTimeCryptContainerGeneration);
                final long _tmpRequestSequenceId;
                _tmpRequestSequenceId = _cursor.getLong(_cursorIndexOfRequestSequenceId);
                final byte[] _tmpRequestKey;
                if (_cursor.isNull(_cursorIndexOfRequestKey)) {
                    _tmpRequestKey = null;
                } else {
                    _tmpRequestKey = _cursor.getBlob(_cursorIndexOfRequestKey);
                }
                _result = new PendingKeyRequest(_tmpCryptContainerId,_tmpRequestTimeCryptContainerGeneration,_tmpRequestSequenceId,_tmpRequestKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The statement is taken before beginTransaction(). In finally it is handed back through release()
     * after endTransaction(), whether or not the delete throws.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete removes every row of the table; the row count it returns is not
            // used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * The list is empty because none of these queries needs a type converter supplied from
     * outside.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
