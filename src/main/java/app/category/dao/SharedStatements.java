package app.category.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shared write statements of the hand-written DAOs: compiled once, run with their arguments bound
 * in order (text, number, blob or null). The caller holds the transaction.
 */
final class SharedStatements {
    private SharedStatements() {
    }

    static SharedSQLiteStatement of(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /** Returns the number of rows changed. */
    static int run(SharedSQLiteStatement shared, Object... args) {
        final SupportSQLiteStatement stmt = shared.acquire();
        try {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    stmt.bindNull(i + 1);
                } else if (arg instanceof Number) {
                    stmt.bindLong(i + 1, ((Number) arg).longValue());
                } else if (arg instanceof byte[]) {
                    stmt.bindBlob(i + 1, (byte[]) arg);
                } else {
                    stmt.bindString(i + 1, arg.toString());
                }
            }
            return stmt.executeUpdateDelete();
        } finally {
            shared.release(stmt);
        }
    }
}
