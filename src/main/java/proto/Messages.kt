/*
 * Six message classes are encoded as protobuf through a companion ADAPTER each, built by one
 * helper that wraps a size, a write and a read lambda into a Wire ProtoAdapter. The adapters nest:
 * Envelope writes Meta, Meta writes Reference and Content, and Content writes Attachment and
 * Message, so decoding walks the same tree. Every decoder starts from the constructor defaults. It
 * overwrites a scalar field for each tag seen, appends to a list for each repeated tag and reads
 * past unknown tags.
 */
package proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.Companion.INSTANT
import com.squareup.wire.ProtoAdapter.Companion.INT64
import com.squareup.wire.ProtoAdapter.Companion.STRING
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.time.Instant

/*
 * The cached records' protobuf messages, written by hand in the shape Wire generates (an ADAPTER
 * per message) for this schema:
 *
 *   message Attachment { string id = 1; string type = 2; int64 size = 3; google.protobuf.Timestamp created = 4; }
 *   message Message    { string id = 1; string text = 2; int64 timestamp = 3; }
 *   message Content    { repeated Attachment attachments = 1; repeated Message messages = 2; }
 *   message Reference  { string key = 1; repeated string values = 2; }
 *   message Meta       { repeated string tags = 1; repeated Reference references = 2; Content content = 3; }
 *   message Envelope   { int64 generation = 1; int64 counter = 2; Meta meta = 3; }
 */

private fun <T : Any> adapter(
    type: kotlin.reflect.KClass<T>,
    size: (T) -> Int,
    write: (ProtoWriter, T) -> Unit,
    read: (ProtoReader) -> T
): ProtoAdapter<T> = object : ProtoAdapter<T>(FieldEncoding.LENGTH_DELIMITED, type) {
    // A parent calls encodedSize to write a child's length prefix before encode runs. So each size
    // lambda must count exactly the fields and tags its write lambda emits, or the bytes after the
    // child are read at the wrong offset.
    override fun encodedSize(value: T) = size(value)
    override fun encode(writer: ProtoWriter, value: T) = write(writer, value)
    override fun decode(reader: ProtoReader) = read(reader)
    // Redaction returns the value unchanged, so no field is ever blanked in redacted output.
    override fun redact(value: T) = value
}

class Attachment(val id: String = "", val type: String = "", val size: Long = 0L, val created: Instant? = null) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Attachment> = adapter(Attachment::class, {
            STRING.encodedSizeWithTag(1, it.id) + STRING.encodedSizeWithTag(2, it.type) +
                INT64.encodedSizeWithTag(3, it.size) + INSTANT.encodedSizeWithTag(4, it.created)
        }, { w, it ->
            STRING.encodeWithTag(w, 1, it.id)
            STRING.encodeWithTag(w, 2, it.type)
            INT64.encodeWithTag(w, 3, it.size)
            // A null created counts zero bytes in the size and writes nothing, and decoding leaves
            // it null when tag 4 is absent.
            INSTANT.encodeWithTag(w, 4, it.created)
        }) { r ->
            var id = ""
            var type = ""
            var size = 0L
            var created: Instant? = null
            // forEachTag reads only this message's length-delimited body. A scalar tag that
            // repeats overwrites the earlier value, so the last one wins, and an unknown tag is
            // consumed and dropped.
            r.forEachTag { tag ->
                when (tag) {
                    1 -> id = STRING.decode(r)
                    2 -> type = STRING.decode(r)
                    3 -> size = INT64.decode(r)
                    4 -> created = INSTANT.decode(r)
                    else -> r.readUnknownField(tag)
                }
            }
            // A body with no known tags decodes to the same values as the constructor's defaults.
            Attachment(id, type, size, created)
        }
    }
}

class Message(val id: String = "", val text: String = "", val timestamp: Long = 0L) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Message> = adapter(Message::class, {
            // Each non-null field is written even when it holds its default, so it costs its tag,
            // any length and its value. For id "a", text "hi" and timestamp 5 that is 3 + 4 + 2 =
            // 9 bytes.
            STRING.encodedSizeWithTag(1, it.id) + STRING.encodedSizeWithTag(2, it.text) +
                INT64.encodedSizeWithTag(3, it.timestamp)
        }, { w, it ->
            STRING.encodeWithTag(w, 1, it.id)
            STRING.encodeWithTag(w, 2, it.text)
            INT64.encodeWithTag(w, 3, it.timestamp)
        }) { r ->
            var id = ""
            var text = ""
            var timestamp = 0L
            r.forEachTag { tag ->
                when (tag) {
                    1 -> id = STRING.decode(r)
                    2 -> text = STRING.decode(r)
                    3 -> timestamp = INT64.decode(r)
                    else -> r.readUnknownField(tag)
                }
            }
            Message(id, text, timestamp)
        }
    }
}

class Content(val attachments: List<Attachment> = emptyList(), val messages: List<Message> = emptyList()) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Content> = adapter(Content::class, {
            // asRepeated sizes and writes each element as its own tag-1 or tag-2 record carrying
            // its own length prefix.
            Attachment.ADAPTER.asRepeated().encodedSizeWithTag(1, it.attachments) +
                Message.ADAPTER.asRepeated().encodedSizeWithTag(2, it.messages)
        }, { w, it ->
            Attachment.ADAPTER.asRepeated().encodeWithTag(w, 1, it.attachments)
            Message.ADAPTER.asRepeated().encodeWithTag(w, 2, it.messages)
        }) { r ->
            val attachments = mutableListOf<Attachment>()
            val messages = mutableListOf<Message>()
            r.forEachTag { tag ->
                when (tag) {
                    // Each tag-1 record holds one Attachment, so the list grows by one per record,
                    // in wire order.
                    1 -> attachments.add(Attachment.ADAPTER.decode(r))
                    2 -> messages.add(Message.ADAPTER.decode(r))
                    else -> r.readUnknownField(tag)
                }
            }
            Content(attachments, messages)
        }
    }
}

class Reference(val key: String = "", val values: List<String> = emptyList()) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Reference> = adapter(Reference::class, {
            STRING.encodedSizeWithTag(1, it.key) + STRING.asRepeated().encodedSizeWithTag(2, it.values)
        }, { w, it ->
            STRING.encodeWithTag(w, 1, it.key)
            // Strings are never packed in protobuf, so each value goes out as its own tag-2 field.
            STRING.asRepeated().encodeWithTag(w, 2, it.values)
        }) { r ->
            var key = ""
            val values = mutableListOf<String>()
            r.forEachTag { tag ->
                when (tag) {
                    1 -> key = STRING.decode(r)
                    // Each tag-2 field is one value, appended in the order it arrives.
                    2 -> values.add(STRING.decode(r))
                    else -> r.readUnknownField(tag)
                }
            }
            Reference(key, values)
        }
    }
}

class Meta(val tags: List<String> = emptyList(), val references: List<Reference> = emptyList(), val content: Content? = null) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Meta> = adapter(Meta::class, {
            STRING.asRepeated().encodedSizeWithTag(1, it.tags) +
                Reference.ADAPTER.asRepeated().encodedSizeWithTag(2, it.references) +
                Content.ADAPTER.encodedSizeWithTag(3, it.content)
        }, { w, it ->
            STRING.asRepeated().encodeWithTag(w, 1, it.tags)
            Reference.ADAPTER.asRepeated().encodeWithTag(w, 2, it.references)
            Content.ADAPTER.encodeWithTag(w, 3, it.content)
        }) { r ->
            val tags = mutableListOf<String>()
            val references = mutableListOf<Reference>()
            var content: Content? = null
            r.forEachTag { tag ->
                when (tag) {
                    1 -> tags.add(STRING.decode(r))
                    2 -> references.add(Reference.ADAPTER.decode(r))
                    // A later tag-3 field replaces an earlier Content as a whole.
                    3 -> content = Content.ADAPTER.decode(r)
                    else -> r.readUnknownField(tag)
                }
            }
            Meta(tags, references, content)
        }
    }
}

class Envelope(val generation: Long = 0L, val counter: Long = 0L, val meta: Meta? = null) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Envelope> = adapter(Envelope::class, {
            // INT64 writes negatives as ten-byte varints, so a generation of -1 costs 11 bytes
            // with its tag, while 0 costs 2.
            INT64.encodedSizeWithTag(1, it.generation) + INT64.encodedSizeWithTag(2, it.counter) +
                Meta.ADAPTER.encodedSizeWithTag(3, it.meta)
        }, { w, it ->
            INT64.encodeWithTag(w, 1, it.generation)
            INT64.encodeWithTag(w, 2, it.counter)
            Meta.ADAPTER.encodeWithTag(w, 3, it.meta)
        }) { r ->
            var generation = 0L
            var counter = 0L
            var meta: Meta? = null
            r.forEachTag { tag ->
                when (tag) {
                    1 -> generation = INT64.decode(r)
                    2 -> counter = INT64.decode(r)
                    // As with Content in Meta, a later tag 3 replaces the earlier Meta whole.
                    3 -> meta = Meta.ADAPTER.decode(r)
                    else -> r.readUnknownField(tag)
                }
            }
            Envelope(generation, counter, meta)
        }
    }
}
