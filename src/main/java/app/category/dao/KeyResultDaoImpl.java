package app.category.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import f3.k_2;
import f3.w_2;
import f3.z_2;
import i3.a_2;
import i3.b_2;
import app.category.entity.KeyResult;
import app.category.entity.KeyResultStatusConverter;
import k3.n_2;

/**
 * Writes and counts crypt_container_key_result rows. The status column is mapped through
 * KeyResultStatusConverter.
 */
public final class KeyResultDaoImpl implements KeyResultDao {
    private final w_2 __db;
    private final k_2 __insertionAdapterOfKeyResult;
    private final KeyResultStatusConverter statusConverter = new KeyResultStatusConverter();

    public KeyResultDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeyResult = new k_2(__db) {
            @Override
            public String e() {
                // With OR ABORT, a constraint conflict fails the insert instead of replacing the
                // existing result.
                return "INSERT OR ABORT INTO `crypt_container_key_result` (`request_sequence_id`,`device_id`,`status`) VALUES (?,?,?)";
            }

            public void bind(final n_2 statement, final KeyResult entity) {
                statement.p0(1, entity.getRequestSequenceId());
                if (entity.getDeviceId() == null) {
                    statement.J(2);
                } else {
                    statement.t(2, entity.getDeviceId());
                }
                // The status is stored as the value from statusConverter.toDbValue, bound as a
                // long. Changing that mapping changes what rows already stored mean.
                statement.p0(3, statusConverter.toDbValue(entity.getStatus()));
            }

            @Override
            public void i(final n_2 statement, final Object entity) {
                bind(statement, (KeyResult) entity);
            }
        };
    }

    @Override
    public void insertKeyResult(final KeyResult keyResult) {
        __db.J();
        __db.K();
        try {
            __insertionAdapterOfKeyResult.k(keyResult);
            __db.l0();
        } finally {
            __db.P();
        }
    }

    @Override
    public long countKeyResults(final long requestSequenceId, final String deviceId) {
        final String _sql = "SELECT COUNT(*) FROM crypt_container_key_result WHERE request_sequence_id = ? AND device_id = ?";
        final z_2 _statement = z_2.e(_sql, 2);
        int _argIndex = 1;
        _statement.p0(_argIndex, requestSequenceId);
        _argIndex = 2;
        // A null deviceId never matches `device_id = ?`, so the count is 0.
        if (deviceId == null) {
            _statement.J(_argIndex);
        } else {
            _statement.t(_argIndex, deviceId);
        }
        __db.J();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always returns one row, so the 0 fallback covers only an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.o();
        }
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
