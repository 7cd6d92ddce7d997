package app.time

/**
 * The date and the time of one instant, as shown in a time zone.
 */
data class ZoneInfo(val date: String, val time: String)
