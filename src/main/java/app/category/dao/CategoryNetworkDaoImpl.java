/*
 * Implements the link storage on a Room database over table category_network_id, whose rows have
 * category_id, network_item_id and hashed_network_id. Writes go through one reusable insertion
 * adapter or one shared delete statement, and each write runs in its own transaction. Reads
 * acquire a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil, turn each cursor
 * row into a CategoryNetworkItem, then close the cursor and release the query. observeByCategory
 * instead hands its query to the invalidation tracker, which reruns it whenever the table changes.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.CategoryNetworkItem;

/**
 * Covers the unchecked conversions that come from the raw List, EntityInsertionAdapter and
 * Callable types used below.
 */
@SuppressWarnings({"unchecked"})
public final class CategoryNetworkDaoImpl implements CategoryNetworkDao {

    // Every query, statement and transaction in this class goes through this one database.
    private final RoomDatabase database;
    // Built once, so the insert SQL is compiled once and reused by insert and insertAll.
    private final EntityInsertionAdapter insertionAdapter;
    // A single compiled DELETE shared across calls; each acquire must be matched by a release, or
    // later calls cannot reuse it.
    private final SharedSQLiteStatement deleteStatement;

    public CategoryNetworkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // Binds placeholders 1 to 3 in the same column order as createQuery. Null getters are
            // bound as SQL NULL, because bindString does not take null.
            public void bind(SupportSQLiteStatement statement,
                             CategoryNetworkItem entity) {
                if (entity.getCategoryId() == null)
                    statement.bindNull(1);
                else
                    statement.bindString(1, entity.getCategoryId());
                if (entity.getNetworkItemId() == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, entity.getNetworkItemId());
                if (entity.getHashedNetworkId() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, entity.getHashedNetworkId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. Inside insertAll that throw skips
                // setTransactionSuccessful, so the whole batch is rolled back.
                return "INSERT OR ABORT INTO `category_network_id` (`category_id`,`network_item_id`,`hashed_network_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (CategoryNetworkItem) entity);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database){
            @Override
            public String createQuery() {
                // The single placeholder is bound again on each deleteByCategory call.
                return "DELETE FROM category_network_id WHERE category_id = ?";
            }
        };
    }
    @Override
    public void insertAll(List categoryNetworkItemList) {
        // A Room guard run before this blocking method touches the database while inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every row goes in within one transaction. With three items where the second breaks a
            // constraint, endTransaction rolls back the first as well and no rows remain.
            this.insertionAdapter.insert(categoryNetworkItemList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List findPage(int offset, int limit) {
        // There is no ORDER BY, so page contents follow the order SQLite returns rows in.
        final String sql = "SELECT * FROM category_network_id LIMIT ? OFFSET ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        // Binding follows placeholder order, not parameter order: limit is bound first and offset
        // second. For offset 20 and limit 10, rows 21 to 30 of the scan are returned.
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        final ArrayList result;
        try {
            // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if
            // the table lacks one of the columns.
            final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "network_item_id");
            final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "hashed_network_id");
            // Sized to the row count so the list does not grow while filling.
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String categoryId;
                // Each column is checked for NULL so that an SQL NULL becomes a Java null rather
                // than going through getString.
                if (cursor.isNull(column0)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(column0);
                }

                String networkItemId;
                if (cursor.isNull(column1)) {
                    networkItemId = null;
                } else {
                    networkItemId = cursor.getString(column1);
                }

                String hashedNetworkId;
                if (cursor.isNull(column2)) {
                    hashedNetworkId = null;
                } else {
                    hashedNetworkId = cursor.getString(column2);
                }

                CategoryNetworkItem item = new CategoryNetworkItem(categoryId, networkItemId, hashedNetworkId);
                result.add(item);
            }
        } finally {
            // Runs even if mapping throws. Releasing returns the query to Room's pool, so it must
            // not be touched afterwards.
            cursor.close();
            query.release();
        }

        return result;

    }

    @Override
    public List findByCategory(String categoryId) {
        final String sql = "SELECT * FROM category_network_id WHERE category_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null id is bound as NULL. Because "category_id = NULL" is never true in SQL, it
        // matches no rows and gives an empty list.
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        final ArrayList result;
        try {
            final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "network_item_id");
            final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "hashed_network_id");
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String rowCategoryId;
                if (cursor.isNull(column0)) {
                    rowCategoryId = null;
                } else {
                    rowCategoryId = cursor.getString(column0);
                }

                String networkItemId;
                if (cursor.isNull(column1)) {
                    networkItemId = null;
                } else {
                    networkItemId = cursor.getString(column1);
                }

                String hashedNetworkId;
                if (cursor.isNull(column2)) {
                    hashedNetworkId = null;
                } else {
                    hashedNetworkId = cursor.getString(column2);
                }

                CategoryNetworkItem item = new CategoryNetworkItem(rowCategoryId, networkItemId, hashedNetworkId);
                result.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;

    }

    @Override
    public void deleteByCategory(String categoryId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound per call. It is acquired before the transaction opens and
        // released only after it closes.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        if (categoryId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, categoryId);
        }
        this.database.beginTransaction();

        try {
            // The number of deleted rows is returned by SQLite but not used. Deleting a category
            // that has no rows simply commits nothing.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the next deleteByCategory can reuse the compiled
            // statement.
            this.deleteStatement.release(stmt);
        }

    }

    @Override
    public void insert(CategoryNetworkItem categoryNetworkItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A single insert also gets its own transaction. A constraint failure from OR ABORT
            // leaves nothing written and propagates to the caller.
            this.insertionAdapter.insert(categoryNetworkItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public long countByCategory(String categoryId) {
        final String sql = "SELECT COUNT(*) FROM category_network_id WHERE category_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {

            final long count;
            // COUNT(*) always produces one row, so the 0L branch is only a fallback for a cursor
            // with no rows.
            if (cursor.moveToFirst()) {
                // Column 0 is the only column, holding the COUNT(*) value.
                count = cursor.getLong(0);
            } else {
                count = 0L;
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public CategoryNetworkItem findByCategoryAndNetworkItem(String categoryId, String networkItemId) {
        final String sql = "SELECT * FROM category_network_id WHERE category_id = ? AND network_item_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        if (networkItemId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, networkItemId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        final CategoryNetworkItem item;
        try {
            final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "network_item_id");
            final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "hashed_network_id");
            // Only the first matching row is read; any further rows sharing both keys are ignored.
            // When nothing matches, the result is null.
            if (cursor.moveToFirst()) {
                String rowCategoryId;
                if (cursor.isNull(column0)) {
                    rowCategoryId = null;
                } else {
                    rowCategoryId = cursor.getString(column0);
                }

                String rowNetworkItemId;
                if (cursor.isNull(column1)) {
                    rowNetworkItemId = null;
                } else {
                    rowNetworkItemId = cursor.getString(column1);
                }

                String hashedNetworkId;
                if (cursor.isNull(column2)) {
                    hashedNetworkId = null;
                } else {
                    hashedNetworkId = cursor.getString(column2);
                }

                item = new CategoryNetworkItem(rowCategoryId, rowNetworkItemId, hashedNetworkId);
            } else {
                item = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return item;
    }

    @Override
    public LiveData observeByCategory(String categoryId) {
        final String sql = "SELECT * FROM category_network_id WHERE category_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        // The tracker watches the named table and reruns call() after each change to it. The false
        // argument means the query does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"category_network_id"}, false, new Callable() {
            // The query is shared by every run of the LiveData, so it is released only when this callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List call() {
                // Reuses the query bound above on every rerun, so it is not released here. Unlike
                // the blocking methods, it is run by the LiveData rather than by the caller.
                final Cursor cursor = DBUtil.query(database, query, false, null);

                final ArrayList result;
                try {
                    final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "network_item_id");
                    final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "hashed_network_id");
                    result = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String rowCategoryId;
                        if (cursor.isNull(column0)) {
                            rowCategoryId = null;
                        } else {
                            rowCategoryId = cursor.getString(column0);
                        }

                        String rowNetworkItemId;
                        if (cursor.isNull(column1)) {
                            rowNetworkItemId = null;
                        } else {
                            rowNetworkItemId = cursor.getString(column1);
                        }

                        String hashedNetworkId;
                        if (cursor.isNull(column2)) {
                            hashedNetworkId = null;
                        } else {
                            hashedNetworkId = cursor.getString(column2);
                        }

                        result.add(new CategoryNetworkItem(rowCategoryId, rowNetworkItemId, hashedNetworkId));
                    }
                } finally {
                    // Only the cursor is closed; the query stays acquired for the next
                    // invalidation.
                    cursor.close();
                }

                return result;
            }
        });
    }

    // Returns the shared immutable empty list from Collections, so adding to it throws
    // UnsupportedOperationException.
    public static List emptyList() {
        return Collections.emptyList();
    }
}
