/*
 * Rebuilds the stored attachment, message and tag records for each id whose cache entries are
 * still unprocessed. For each qualifying id it loads two cache rows: generation 1 holds encrypted
 * content and generation 2 holds an encrypted envelope. It decrypts both with AesGcmCipher,
 * decodes them as Content and Envelope protos, and checks that the envelope's generation and
 * counter agree with the header parsed from the content row's IV. A failure at any stage rewrites
 * the failing row with a damage status and moves on to the next entry. Success deletes and
 * reinserts the id's file and message records, then marks both rows Finished in one update.
 */
package restore;

import app.category.dao.CacheDao;
import app.crypto.util.AesGcmCipher;
import app.crypto.util.CryptoException;

import codec.ProtoCodec;
import codec.ProtoMapper;

import entity.AttachmentRecord;
import entity.CacheEntry;
import entity.MessageRecord;

import idgen.AppDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import proto.Attachment;
import proto.Content;
import proto.Envelope;
import proto.Message;
import proto.Meta;
import proto.Reference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Restores cache entries that are still marked as unprocessed.
 */
public final class PendingRestorer {
    public final static PendingRestorer instance = new PendingRestorer();

    private PendingRestorer() {}

    /**
     * Entries are handled in the order the query returns them. The only state carried between
     * iterations is handledIds, and each id's records are written through the DAOs while the loop
     * runs.
     */
    public final void processUnprocessed(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");

        List<CacheEntry> unprocessed =
            database.getCacheDao().getByStatus(CacheEntry.Status.Unprocessed);

        // Holds the ids already attempted in this run. An id is added before its rows are looked
        // up, so a second unprocessed entry with the same id is skipped even if the first attempt
        // stopped early.
        Set<String> handledIds = new LinkedHashSet<>();

        for (CacheEntry entry: unprocessed) {
            // Only entries of kind 1 or 2 are considered; any other kind is passed over without
            // changing its status.
            if (!(entry.getKind() == 1 ||
                    entry.getKind() == 2)) {
                continue;
            }
            if (entry.getId() == null) continue;
            if (handledIds.contains(entry.getId())) continue;
            // Entries whose id equals the profile's local id are skipped, and they are not added
            // to handledIds.
            if (Intrinsics.areEqual(
                    entry.getId(), database.profile().getLocalId())) {
                continue;
            }
            handledIds.add(entry.getId());

            // Generation 1 is read as the content row. If it is missing, the id is skipped
            // silently and its entry stays unprocessed.
            CacheDao.Row contentRow = database
                .getCacheDao()
                .getByIdAndGeneration(entry.getId(), 1);

            if (contentRow == null) continue;

            // Generation 2 is read as the envelope row, and it must also exist.
            CacheDao.Row envelopeRow = database
                .getCacheDao()
                .getByIdAndGeneration(entry.getId(), 2);

            if (envelopeRow == null) continue;

            // Both rows must be Unprocessed or Finished. A row already carrying a damage status
            // blocks the whole id, so damaged data is not retried here.
            if (!isRestorable(contentRow)) continue;
            if (!isRestorable(envelopeRow)) continue;

            byte[] contentBytes;
            AesGcmCipher.Header contentHeader;

            byte[] envelopeBytes;

            {
                try {
                    byte[] payload = contentRow.getEntry().getPayload();

                    // A null payload skips the id without marking either row.
                    if (payload == null) continue;

                    // Decrypts with the IV stored on the row. The same IV is then parsed into the
                    // header that the envelope's generation and counter are checked against below.
                    contentBytes = AesGcmCipher.INSTANCE.decrypt(payload, contentRow.getIv());
                    contentHeader =
                        AesGcmCipher.Header.Companion.parse(contentRow.getIv());
                } catch (CryptoException ex) {
                    // A decryption failure stores a copy of the content row's entry with status
                    // CryptoDamage, and isRestorable then rejects that row on later runs.
                    database.getCacheDao().update(CacheEntry.copy(
                        contentRow.getEntry(),
                        0L,
                        null,
                        null,
                        0,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        CacheEntry.Status.CryptoDamage,
                        511,
                        null
                    ));
                    continue;
                }
            }

            {
                try {
                    byte[] payload = envelopeRow.getEntry().getPayload();

                    if (payload == null) continue;

                    // The envelope row is decrypted the same way, but no header is parsed from its
                    // IV.
                    envelopeBytes = AesGcmCipher.INSTANCE.decrypt(payload, envelopeRow.getIv());
                } catch (CryptoException ex) {
                    // Only the envelope row gets CryptoDamage here; the content row, which
                    // decrypted successfully, keeps its status.
                    database.getCacheDao().update(CacheEntry.copy(
                        envelopeRow.getEntry(),
                        0L,
                        null,
                        null,
                        0,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        CacheEntry.Status.CryptoDamage,
                        511,
                        null
                    ));
                    continue;
                }
            }

            Content content;

            {
                try {
                    // Decoding starts only after both rows have decrypted, so a crypto failure on
                    // either row is recorded before any decode is tried.
                    content = ProtoCodec.decode(Content.ADAPTER, contentBytes);
                } catch (IOException ignored) {
                    // An IOException while decoding is recorded as ContentDamage rather than
                    // CryptoDamage, which separates bad plaintext from failed decryption.
                    database.getCacheDao().update(CacheEntry.copy(
                        contentRow.getEntry(),
                        0L,
                        null,
                        null,
                        0,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        CacheEntry.Status.ContentDamage,
                        511,
                        null
                    ));
                    continue;
                }
            }

            Envelope envelope;

            {
                try {
                    envelope = ProtoCodec.decode(
                        Envelope.ADAPTER, envelopeBytes);
                } catch (IOException ignored) {
                    // A decode failure of the envelope marks only the envelope row.
                    database.getCacheDao().update(CacheEntry.copy(
                        envelopeRow.getEntry(),
                        0L,
                        null,
                        null,
                        0,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        CacheEntry.Status.ContentDamage,
                        511,
                        null
                    ));
                    continue;
                }
            }

            // The envelope has to match the header of the content
            if (!(envelope.getGeneration() == contentHeader.getGeneration() &&
                    envelope.getCounter() == contentHeader.getCounter())) {
                // A mismatch, for example envelope generation 3 against header generation 4, marks
                // the envelope row as ContentDamage. Nothing has been deleted yet, so the id's
                // existing records stay as they were.
                database.getCacheDao().update(CacheEntry.copy(
                    envelopeRow.getEntry(),
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    CacheEntry.Status.ContentDamage,
                    511,
                    null
                ));
                continue;
            }

            // Rebuild the records of this id from the content and the envelope

            database.getFileDao().deleteByKey(entry.getId());

            // The id's file records were deleted just above and its messages are deleted here, so
            // the inserts below rebuild them from scratch.
            database.getMessageDao().deleteByList(
                CollectionsKt.listOf(entry.getId()));

            {
                // Attachments of the content

                List<Attachment> attachments = content.getAttachments();
                // Presizes the list to the attachment count; collectionSizeOrDefault falls back to
                // 10 only for iterables that are not collections.
                Collection<AttachmentRecord> records = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(attachments, 10));

                for (Attachment attachment: attachments) {
                    // Each record is keyed by the entry id plus the attachment's own id, and the
                    // proto's created timestamp is converted through ProtoMapper.
                    records.add(new AttachmentRecord(
                        entry.getId(),
                        attachment.getId(),
                        attachment.getType(),
                        attachment.getSize(),
                        ProtoMapper.decodeTimestamp(attachment.getCreated())
                    ));
                }

                database.getFileDao().insertAll(records);
            }

            {
                // Messages of the content

                List<Message> messages = content.getMessages();
                List<MessageRecord> records = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(messages, 10));

                for (Message message: messages) {
                    // Message records keep the proto's timestamp unchanged, unlike attachment
                    // records, whose timestamp goes through ProtoMapper.
                    records.add(new MessageRecord(
                        entry.getId(),
                        message.getId(),
                        message.getText(),
                        message.getTimestamp()
                    ));
                }

                database.getMessageDao().insertAll(records);
            }

            {
                Meta meta = envelope.getMeta();

                // When the envelope has no meta or no tag list, an empty list is passed, so
                // replaceTags is called for every restored id.
                database.getFileDao().replaceTags(
                    entry.getId(),

                    meta != null && meta.getTags() != null ?
                        meta.getTags() :
                        CollectionsKt.emptyList()
                );
            }

            {
                Meta meta = envelope.getMeta();

                if (meta != null && meta.getReferences() != null) {
                    for (Reference reference: meta.getReferences()) {
                        // Each reference passes its key and values for the id to updateFields.
                        // This runs after the content messages are inserted and before the
                        // messages of the envelope's nested content are inserted.
                        database.getMessageDao().updateFields(
                            entry.getId(),
                            reference.getKey(),
                            reference.getValues()
                        );
                    }
                }
            }

            {
                // Attachments of the envelope's content

                Meta meta = envelope.getMeta();
                Content metaContent;
                List<Attachment> attachments;
                Collection<AttachmentRecord> records;

                // The assignments inside the condition stop at the first null link. When meta, its
                // nested content or that content's attachment list is absent, an empty list is
                // inserted instead.
                if (meta != null &&
                        (metaContent = meta.getContent()) != null &&
                        (attachments = metaContent.getAttachments()) != null) {
                    records = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(attachments, 10));

                    for (Attachment attachment: attachments) {
                        records.add(new AttachmentRecord(
                            entry.getId(),
                            attachment.getId(),
                            attachment.getType(),
                            attachment.getSize(),
                            ProtoMapper.decodeTimestamp(attachment.getCreated())
                        ));
                    }
                } else {
                    records = CollectionsKt.emptyList();
                }

                database.getFileDao().insertAll(records);
            }

            {
                // Messages of the envelope's content

                Meta meta = envelope.getMeta();
                Content metaContent;
                List<Message> messages;
                List<MessageRecord> records;

                if (meta != null &&
                        (metaContent = meta.getContent()) != null &&
                        (messages = metaContent.getMessages()) != null) {
                    // Built the same way as the attachment records above, here from the nested
                    // content's messages.
                    records = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(messages, 10));

                    for (Message message: messages) {
                        records.add(new MessageRecord(
                            entry.getId(),
                            message.getId(),
                            message.getText(),
                            message.getTimestamp()
                        ));
                    }
                } else {
                    records = CollectionsKt.emptyList();
                }

                database.getMessageDao().insertAll(records);
            }

            // Mark both cache entries as finished

            database.getCacheDao().updateAll(CollectionsKt.listOf(
                CacheEntry.copy(
                    contentRow.getEntry(),
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    CacheEntry.Status.Finished,
                    511,
                    null
                ),

                CacheEntry.copy(
                    envelopeRow.getEntry(),
                    0L,
                    null,
                    null,
                    0,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    CacheEntry.Status.Finished,
                    511,
                    null
                )
            ));
        }
    }

    /**
     * Returns true only for Unprocessed and Finished; every other status, including both damage
     * statuses, makes the row unrestorable.
     */
    private final boolean isRestorable(CacheDao.Row row) {
        switch (row.getEntry().getStatus()) {
            case Unprocessed:
            case Finished:
                return true;
            default:
                return false;
        }
    }
}
