/*
 * Maps the Calendar's DAY_OF_WEEK field to the Monday-based 0 to 6 index, throwing
 * IllegalStateException on any other value.
 */
package app.calendar;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public abstract class WeekdayIndexKt {
    public static final int weekdayIndex(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        return DateInTimezone.Companion.fromCalendarDay(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
