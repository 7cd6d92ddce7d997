package app.category.dao;

import java.util.List;

import entity.MessageRecord;

/**
 * Access to the messages (message) and reference fields (message_field) of records.
 */
public interface MessageDao {
    /** Deletes the messages of these record ids. */
    void deleteByList(List<String> ids);

    void insertAll(List<MessageRecord> records);

    /** Replaces the values of field key of record id by these. */
    void updateFields(String id, String key, List<String> values);
}
