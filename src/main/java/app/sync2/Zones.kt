package app.sync2

import java.util.TimeZone

/**
 * The device's time zones.
 */
class Zones {
    fun systemTimeZone(): TimeZone = TimeZone.getDefault()
}
