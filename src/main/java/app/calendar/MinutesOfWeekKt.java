/*
 * Reads weekday, hour and minute from the calling thread's cached Calendar, set to the given zone
 * and instant, and folds them into one count.
 */
package app.calendar;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class MinutesOfWeekKt {
    /** Minutes elapsed since Monday 00:00 in the given time zone. */
    public static final int minutesOfWeek(long epochMillis, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Calendar calendar = CalendarCache.instance.forCurrentThread();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(epochMillis);
        int weekdayIndex = WeekdayIndexKt.weekdayIndex(calendar);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Range is 0 to 10079; for example Tuesday 13:30 gives ((1*24)+13)*60+30 = 2250.
        return ((weekdayIndex * 24) + hour) * 60 + minute;
    }
}
