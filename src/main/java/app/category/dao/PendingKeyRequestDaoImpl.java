package app.category.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import f3.f0_2;
import f3.j_2;
import f3.k_2;
import f3.w_2;
import f3.z_2;
import i3.a_2;
import i3.b_2;
import app.category.entity.PendingKeyRequest;
import k3.n_2;

/**
 * Reads and writes crypt_container_pending_key_request rows as PendingKeyRequest objects, always
 * through the database object given to the constructor.
 */
public final class PendingKeyRequestDaoImpl implements PendingKeyRequestDao {
    private final w_2 __db;
    private final k_2 __insertionAdapterOfPendingKeyRequest;
    private final j_2 __deletionAdapterOfPendingKeyRequest;
    private final f0_2 __preparedStmtOfDeleteAll;

    public PendingKeyRequestDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPendingKeyRequest = new k_2(__db) {
            @Override
            public String e() {
                // With OR ABORT, a row that breaks a table constraint makes the statement fail
                // instead of replacing the stored row.
                return "INSERT OR ABORT INTO `crypt_container_pending_key_request` (`crypt_container_id`,`request_time_crypt_container_generation`,`request_sequence_id`,`request_key`) VALUES (?,?,?,?)";
            }

            // Bind indexes follow the column list in the INSERT text, so reordering either one
            // shifts values into the wrong columns. A null request key is bound as SQL NULL.
            public void bind(final n_2 statement, final PendingKeyRequest entity) {
                statement.p0(1, entity.getCryptContainerId());
                statement.p0(2, entity.getRequestTimeCryptContainerGeneration());
                statement.p0(3, entity.getRequestSequenceId());
                if (entity.getRequestKey() == null) {
                    statement.J(4);
                } else {
                    statement.y0(4, entity.getRequestKey());
                }
            }

            @Override
            public void i(final n_2 statement, final Object entity) {
                bind(statement, (PendingKeyRequest) entity);
            }
        };
        this.__deletionAdapterOfPendingKeyRequest = new j_2(__db) {
            @Override
            public String e() {
                // This matches on crypt_container_id alone, so deleting one entity removes every
                // row of that container, whatever its sequence id or key.
                return "DELETE FROM `crypt_container_pending_key_request` WHERE `crypt_container_id` = ?";
            }

            public void bind(final n_2 statement, final PendingKeyRequest entity) {
                statement.p0(1, entity.getCryptContainerId());
            }

            @Override
            public void i(final n_2 statement, final Object entity) {
                bind(statement, (PendingKeyRequest) entity);
            }
        };
        this.__preparedStmtOfDeleteAll = new f0_2(__db) {
            @Override
            public String e() {
                // There is no WHERE clause, so this clears the whole table.
                final String _query = "DELETE FROM crypt_container_pending_key_request";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PendingKeyRequest key) {
        __db.J();
        __db.K();
        try {
            __insertionAdapterOfPendingKeyRequest.k(key);
            // l0() runs only when the insert did not throw. P() sits in finally, so it always
            // follows K(), even on failure.
            __db.l0();
        } finally {
            __db.P();
        }
    }

    @Override
    public void delete(final PendingKeyRequest key) {
        __db.J();
        __db.K();
        try {
            __deletionAdapterOfPendingKeyRequest.j(key);
            __db.l0();
        } finally {
            __db.P();
        }
    }

    /**
     * Only the first matching row is read, and any further rows for the same container are
     * ignored. Returns null when no row matches.
     */
    @Override
    public PendingKeyRequest getByContainerId(final long containerId) {
        final String _sql = "SELECT * FROM crypt_container_pending_key_request WHERE crypt_container_id = ?";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        _statement.p0(_argIndex, containerId);
        __db.J();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCryptContainerId = a_2.e(_cursor, "crypt_container_id");
            final int _cursorIndexOfRequestTimeCryptContainerGeneration = a_2.e(_cursor, "request_time_crypt_container_generation");
            final int _cursorIndexOfRequestSequenceId = a_2.e(_cursor, "request_sequence_id");
            final int _cursorIndexOfRequestKey = a_2.e(_cursor, "request_key");
            final PendingKeyRequest _result;
            if (_cursor.moveToFirst()) {
                final long _tmpCryptContainerId;
                _tmpCryptContainerId = _cursor.getLong(_cursorIndexOfCryptContainerId);
                final long _tmpRequestTimeCryptContainerGeneration;
                _tmpRequestTimeCryptContainerGeneration = _cursor.getLong(_cursorIndexOfRequestTimeCryptContainerGeneration);
                final long _tmpRequestSequenceId;
                _tmpRequestSequenceId = _cursor.getLong(_cursorIndexOfRequestSequenceId);
                final byte[] _tmpRequestKey;
                // A NULL request_key column is checked first and stays a null array.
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
            // Both are released in finally, so an exception while reading the cursor still frees
            // the cursor and the statement.
            _statement.o();
        }
    }

    /**
     * Same mapping as getByContainerId, keyed on request_sequence_id instead: first row only, and
     * null when none matches.
     */
    @Override
    public PendingKeyRequest getBySequenceId(final long requestSequenceId) {
        final String _sql = "SELECT * FROM crypt_container_pending_key_request WHERE request_sequence_id = ?";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        _statement.p0(_argIndex, requestSequenceId);
        __db.J();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCryptContainerId = a_2.e(_cursor, "crypt_container_id");
            final int _cursorIndexOfRequestTimeCryptContainerGeneration = a_2.e(_cursor, "request_time_crypt_container_generation");
            final int _cursorIndexOfRequestSequenceId = a_2.e(_cursor, "request_sequence_id");
            final int _cursorIndexOfRequestKey = a_2.e(_cursor, "request_key");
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
            _statement.o();
        }
    }

    /**
     * The statement is taken before K(). In finally it is handed back through h() after P(),
     * whether or not the delete throws.
     */
    @Override
    public void deleteAll() {
        __db.J();
        final n_2 _stmt = __preparedStmtOfDeleteAll.b();
        __db.K();
        try {
            _stmt.A();
            __db.l0();
        } finally {
            __db.P();
            __preparedStmtOfDeleteAll.h(_stmt);
        }
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
