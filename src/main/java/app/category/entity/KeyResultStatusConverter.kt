package app.category.entity

/** Stores a KeyResult.Status as its number. */
class KeyResultStatusConverter {
    fun toDbValue(status: KeyResult.Status): Long = when (status) {
        KeyResult.Status.Sent -> 0L
        KeyResult.Status.Rejected -> 1L
    }
}
