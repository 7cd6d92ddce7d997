package app.category.dao;

import java.util.Collection;
import java.util.List;

import entity.AttachmentRecord;

/**
 * Access to the attachments (file) and tags (file_tag) of records.
 */
public interface FileDao {
    /** Deletes the attachments of record id. */
    void deleteByKey(String id);

    void insertAll(Collection<AttachmentRecord> records);

    /** Replaces the tags of record id by these. */
    void replaceTags(String id, List<String> tags);

    /** Deletes every attachment and tag. */
    void deleteAll();
}
