/*
 * Empties the queue table with one shared DELETE compiled once and run in its own transaction; an
 * observed ChangeDaoImpl count then reads zero.
 */
package app.category.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QueueDaoImpl implements QueueDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement deleteAll;

    public QueueDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.deleteAll = SharedStatements.of(__db, "DELETE FROM queue");
    }

    @Override
    public void deleteAll() {
        __db.runInTransaction(() -> SharedStatements.run(deleteAll));
    }
}
