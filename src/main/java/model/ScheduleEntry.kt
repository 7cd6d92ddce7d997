package model

/**
 * A session limit rule: on the days rangeStart..rangeEnd (inclusive) of the categories whose bits
 * are set in bitMask, a session lasts at most maxSessionDuration, then pauses for pauseDuration.
 */
data class ScheduleEntry(
    val isSessionLimitEnabled: Boolean,
    val bitMask: Int,
    val rangeStart: Int,
    val rangeEnd: Int,
    val maxSessionDuration: Long,
    val pauseDuration: Long
)
