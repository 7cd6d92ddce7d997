/*
 * Keeps the messages of records in the message table and their reference field values in
 * message_field, writing through shared statements compiled once in the constructor. Each write
 * method wraps its loop in runInTransaction, so a list of deletes, inserts or field values commits
 * as one unit.
 */
package app.category.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import entity.MessageRecord;

/**
 * Reads and writes the message and message_field tables, each call in one transaction.
 */
public final class MessageDaoImpl implements MessageDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement deleteMessages;
    private final SharedSQLiteStatement insertMessage;
    private final SharedSQLiteStatement deleteField;
    private final SharedSQLiteStatement insertField;

    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.deleteMessages = SharedStatements.of(__db, "DELETE FROM message WHERE id = ?");
        this.insertMessage = SharedStatements.of(__db, "INSERT OR REPLACE INTO message (id, message_id, text, timestamp) VALUES (?, ?, ?, ?)");
        // Rows are matched on both the record id and the key, so replacing one key's values leaves
        // the record's other keys untouched.
        this.deleteField = SharedStatements.of(__db, "DELETE FROM message_field WHERE id = ? AND `key` = ?");
        // A plain INSERT is enough here because updateFields deletes the key's old rows first, so
        // this statement only adds the new values.
        this.insertField = SharedStatements.of(__db, "INSERT INTO message_field (id, `key`, value) VALUES (?, ?, ?)");
    }

    @Override
    public void deleteByList(List<String> ids) {
        __db.runInTransaction(() -> {
            for (String id : ids) {
                SharedStatements.run(deleteMessages, id);
            }
        });
    }

    @Override
    public void insertAll(List<MessageRecord> records) {
        __db.runInTransaction(() -> {
            for (MessageRecord record : records) {
                SharedStatements.run(insertMessage, record.getId(), record.getMessageId(), record.getText(),
                        record.getTimestamp());
            }
        });
    }

    @Override
    public void updateFields(String id, String key, List<String> values) {
        __db.runInTransaction(() -> {
            // The delete and the inserts share one transaction; an empty values list simply
            // removes the key from the record.
            SharedStatements.run(deleteField, id, key);
            for (String value : values) {
                SharedStatements.run(insertField, id, key, value);
            }
        });
    }
}
