package app.category.dao;

import java.util.Collection;
import java.util.List;

import entity.AttachmentRecord;
import model.ListItem;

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

    /** The attachments created from..to (ms, both included), oldest first. */
    List<AttachmentRecord> getCreatedBetween(long from, long to);

    /** The attachments of one page (oldest first), each flagged when its record has tags. */
    List<ListItem> getPage(int page);
}
