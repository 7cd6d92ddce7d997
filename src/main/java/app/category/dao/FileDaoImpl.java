/*
 * Stores the attachments of records in the file table and their tags in file_tag, both keyed by
 * the record id. Writes use shared statements compiled once in the constructor and run inside
 * runInTransaction, so a batch insert or a tag replacement commits together or not at all. getPage
 * and getCreatedBetween bind a RoomSQLiteQuery, map the cursor rows into a list, and close the
 * cursor and release the query in finally.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import entity.AttachmentRecord;
import model.ListItem;

/**
 * Reads and writes the file (attachments) and file_tag tables, each call in one transaction.
 */
public final class FileDaoImpl implements FileDao {
    /**
     * Rows per getPage page; the offset is page * PAGE_SIZE, so page 0 covers rows 0 to 19 and
     * page 2 covers rows 40 to 59.
     */
    private static final int PAGE_SIZE = 20;
    private final RoomDatabase __db;
    private final SharedSQLiteStatement insertFile;
    private final SharedSQLiteStatement deleteFiles;
    private final SharedSQLiteStatement deleteTags;
    private final SharedSQLiteStatement insertTag;
    private final SharedSQLiteStatement deleteAllFiles;
    private final SharedSQLiteStatement deleteAllTags;

    public FileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With OR REPLACE, a row that conflicts with an existing key replaces that row instead of
        // aborting the whole insertAll batch.
        this.insertFile = SharedStatements.of(__db, "INSERT OR REPLACE INTO file (id, attachment_id, type, size, created) VALUES (?, ?, ?, ?, ?)");
        this.deleteFiles = SharedStatements.of(__db, "DELETE FROM file WHERE id = ?");
        this.deleteTags = SharedStatements.of(__db, "DELETE FROM file_tag WHERE id = ?");
        this.insertTag = SharedStatements.of(__db, "INSERT OR REPLACE INTO file_tag (id, tag) VALUES (?, ?)");
        this.deleteAllFiles = SharedStatements.of(__db, "DELETE FROM file");
        this.deleteAllTags = SharedStatements.of(__db, "DELETE FROM file_tag");
    }

    @Override
    public void deleteByKey(String id) {
        __db.runInTransaction(() -> SharedStatements.run(deleteFiles, id));
    }

    @Override
    public void insertAll(Collection<AttachmentRecord> records) {
        // One transaction for the whole collection. An empty collection writes nothing, and an
        // exception on any row rolls back the rows inserted before it.
        __db.runInTransaction(() -> {
            for (AttachmentRecord record : records) {
                SharedStatements.run(insertFile, record.getId(), record.getAttachmentId(), record.getType(),
                        record.getSize(), record.getCreated());
            }
        });
    }

    @Override
    public void replaceTags(String id, List<String> tags) {
        __db.runInTransaction(() -> {
            // The old tags are deleted before the new ones are inserted, so tags left out of the
            // list disappear, and an empty list leaves the record with no tags.
            SharedStatements.run(deleteTags, id);
            for (String tag : tags) {
                SharedStatements.run(insertTag, id, tag);
            }
        });
    }

    @Override
    public void deleteAll() {
        // Both tables are emptied in one transaction, so no tag rows are left behind without their
        // files.
        __db.runInTransaction(() -> {
            SharedStatements.run(deleteAllFiles);
            SharedStatements.run(deleteAllTags);
        });
    }

    @Override
    public List<ListItem> getPage(int page) {
        // The EXISTS subquery yields 1 or 0 for each file row and becomes the has-tags flag.
        // attachment_id breaks ties between rows with the same created time, so the page order is
        // fixed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT created, attachment_id, "
                + "EXISTS (SELECT 1 FROM file_tag WHERE file_tag.id = file.id) FROM file "
                + "ORDER BY created, attachment_id LIMIT ? OFFSET ?", 2);
        query.bindLong(1, PAGE_SIZE);
        // The cast makes the multiplication run in long, so a large page number cannot overflow
        // int; page 3 gives offset 60.
        query.bindLong(2, (long) page * PAGE_SIZE);
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<ListItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new ListItem(cursor.getLong(0), cursor.getString(1), cursor.getInt(2) != 0));
            }
            return items;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when building a
            // ListItem throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<AttachmentRecord> getCreatedBetween(long from, long to) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT id, attachment_id, type, size, created FROM file WHERE created BETWEEN ? AND ? ORDER BY created", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<AttachmentRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                records.add(new AttachmentRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4)));
            }
            return records;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
