package schedule

/**
 * A time limit rule of a category: on the days of dayMask (bit 0 Monday ... bit 6 Sunday),
 * between the two minutes of the day, at most maximumTimeInMillis of use (per day when perDay,
 * else in total over those days).
 */
data class ScheduleEntry(
    val id: String,
    val categoryId: String,
    val applyToExtraTimeUsage: Boolean,
    val dayMask: Byte,
    val maximumTimeInMillis: Int,
    val startMinuteOfDay: Int,
    val endMinuteOfDay: Int,
    val sessionDurationMilliseconds: Int,
    val sessionPauseMilliseconds: Int,
    val perDay: Boolean
)
