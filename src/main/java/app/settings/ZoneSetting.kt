package app.settings

/**
 * The time zone the user picked; a null id means the system zone.
 */
data class ZoneSetting(val zoneId: String?)
