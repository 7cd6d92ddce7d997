package entity

/** A row of message: one message of the record id. */
data class MessageRecord(val id: String, val messageId: String, val text: String, val timestamp: Long)
