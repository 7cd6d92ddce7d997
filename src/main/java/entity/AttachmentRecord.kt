package entity

/** A row of file: one attachment of the record id. */
data class AttachmentRecord(val id: String, val attachmentId: String, val type: String, val size: Long, val created: Long)
