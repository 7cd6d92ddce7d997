package time

import app.settings.ZoneSetting
import java.util.TimeZone

/** The zone a setting names; without a setting or a zone id, the system zone. */
fun timeZoneOf(setting: ZoneSetting?): TimeZone =
    setting?.zoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
