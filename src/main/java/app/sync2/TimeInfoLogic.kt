package app.sync2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.livedata.TimerLiveDataKt
import app.settings.ZoneSetting
import app.time.ZoneInfo
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The current date and time in the picked zone (the system zone when none is picked), once a
 * second while observed.
 */
class TimeInfoLogic(private val clock: Clock, private val zoneSetting: LiveData<ZoneSetting?>, private val zones: Zones) {
    fun timeInfo(): LiveData<ZoneInfo> = zoneSetting.switchMap { setting ->
        val zone = setting?.zoneId?.let { TimeZone.getTimeZone(it) } ?: zones.systemTimeZone()
        TimerLiveDataKt.ticker(1000L) { clock.now() }.map { now ->
            val date = Date(now as Long)
            ZoneInfo(
                DateFormat.getDateInstance(DateFormat.SHORT).apply { timeZone = zone }.format(date),
                DateFormat.getTimeInstance(DateFormat.SHORT).apply { timeZone = zone }.format(date)
            )
        }
    }
}
