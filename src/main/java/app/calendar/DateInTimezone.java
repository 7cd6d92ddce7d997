/*
 * Represents one calendar day as seen in a particular time zone, carrying its epoch day, a
 * Monday-based weekday index and the LocalDate itself. The companion turns an instant and TimeZone
 * into a LocalDate using the calling thread's cached Calendar, then derives the epoch day and
 * weekday from that LocalDate. It also converts ThreeTen DayOfWeek values and Calendar DAY_OF_WEEK
 * constants to the same 0 to 6 index, so every weekday number in this package agrees.
 */
package app.calendar;

import java.util.Calendar;
import java.util.TimeZone;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public final class DateInTimezone {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    /**
     * Days since 1970-01-01; negative for earlier dates.
     */
    private final int dayOfEpoch;
    /**
     * Monday-based index, 0 for Monday up to 6 for Sunday when built through the companion; the
     * constructor itself does not check the range.
     */
    private final int dayOfWeek;
    private final LocalDate localDate;

    public DateInTimezone(int dayOfWeek, int dayOfEpoch, LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        this.dayOfWeek = dayOfWeek;
        this.dayOfEpoch = dayOfEpoch;
        this.localDate = localDate;
    }

    public final int getDayOfEpoch() {
        return this.dayOfEpoch;
    }

    public final int getDayOfWeek() {
        return this.dayOfWeek;
    }

    /** Epoch day of the first day (Monday) of this date's week. */
    public final int weekStartDay() {
        // Example: epoch day 0 is Thursday 1970-01-01 with index 3, giving -3, which is Monday
        // 1969-12-29.
        return this.dayOfEpoch - this.dayOfWeek;
    }

    public final LocalDate getLocalDate() {
        return this.localDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateInTimezone)) {
            return false;
        }
        DateInTimezone that = (DateInTimezone) other;
        if (this.dayOfWeek != that.dayOfWeek) {
            return false;
        }
        if (this.dayOfEpoch != that.dayOfEpoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localDate, that.localDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal values hash alike.
        return (((this.dayOfWeek * 31) + this.dayOfEpoch) * 31) + this.localDate.hashCode();
    }

    @Override
    public String toString() {
        return "DateInTimezone(dayOfWeek=" + this.dayOfWeek + ", dayOfEpoch=" + this.dayOfEpoch + ", localDate=" + this.localDate + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Monday-based index of the given day of the week. */
        public final int indexOf(DayOfWeek dayOfWeek) {
            Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
            switch (dayOfWeek) {
                case MONDAY:
                    return 0;
                case TUESDAY:
                    return 1;
                case WEDNESDAY:
                    return 2;
                case THURSDAY:
                    return 3;
                case FRIDAY:
                    return 4;
                case SATURDAY:
                    return 5;
                case SUNDAY:
                    return 6;
                default:
                    throw new IllegalStateException();
            }
        }

        /** Maps a Calendar.DAY_OF_WEEK value (Sunday = 1) to a Monday-based index. */
        public final int fromCalendarDay(int day) {
            // Calendar numbers Sunday as 1 and Saturday as 7, so Sunday moves to the end: for
            // example Calendar.WEDNESDAY (4) gives 2.
            switch (day) {
                case Calendar.SUNDAY:
                    return 6;
                case Calendar.MONDAY:
                    return 0;
                case Calendar.TUESDAY:
                    return 1;
                case Calendar.WEDNESDAY:
                    return 2;
                case Calendar.THURSDAY:
                    return 3;
                case Calendar.FRIDAY:
                    return 4;
                case Calendar.SATURDAY:
                    return 5;
                default:
                    throw new IllegalStateException();
            }
        }

        public final LocalDate localDateAt(long epochMillis, TimeZone timeZone) {
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            // Zone and time are set on the thread's shared Calendar before any field is read, so
            // the zone and instant left by an earlier caller on this thread are replaced.
            Calendar calendar = CalendarCache.instance.forCurrentThread();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTimeZone(timeZone);
            // Example: epochMillis 0 yields 1970-01-01 in UTC but 1969-12-31 in a zone west of UTC
            // such as America/New_York.
            calendar.setTimeInMillis(epochMillis);
            // Calendar.MONTH is zero-based, so January (0) becomes 1; the fields are read in timeZone.
            LocalDate date = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            Intrinsics.checkNotNullExpressionValue(date, "of(\n                    \u2026Y_OF_MONTH)\n            )");
            return date;
        }

        public final DateInTimezone atInstant(long epochMillis, TimeZone timeZone) {
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            // The weekday comes from the LocalDate rather than the Calendar, so it matches the
            // date as read in timeZone.
            return fromLocalDate(localDateAt(epochMillis, timeZone));
        }

        public final DateInTimezone fromLocalDate(LocalDate localDate) {
            Intrinsics.checkNotNullParameter(localDate, "localDate");
            // Narrows the long epoch day to int, which holds dates within about 5.8 million years
            // of 1970.
            int epochDay = (int) localDate.toEpochDay();
            DayOfWeek dayOfWeek = localDate.getDayOfWeek();
            Intrinsics.checkNotNullExpressionValue(dayOfWeek, "localDate.dayOfWeek");
            return new DateInTimezone(indexOf(dayOfWeek), epochDay, localDate);
        }
    }
}
