/*
 * Implements ChangeDao over a Room database, reporting the queue table's row count as LiveData
 * that recounts whenever the table changes.
 */
package app.category.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class ChangeDaoImpl implements ChangeDao {
    private final RoomDatabase __db;

    public ChangeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<Long> observeCount() {
        // The condition "1" holds for every row, so the whole queue is counted.
        return Queries.liveData(__db, "queue", () -> Queries.count(__db, "queue", "1"));
    }
}
