package app.status;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import app.calendar.CalendarCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClockTextFormatter extends Lambda implements Function1 {
  final TimeZone zone;

  public final String formatClock(long it) {
    // The calendar is shared by the whole thread, so week start, zone and time are set again on
    // every call before any field is read.
    final Calendar calendar = CalendarCache.instance.forCurrentThread();
    // week starts on Monday
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.setTimeZone(this.zone);
    calendar.setTimeInMillis(it);
    // The hour is padded with a space and the minute with a zero, so 9:05 in the zone renders as " 9:05".
    String format = String.format("%2d:%02d",
        Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE))}, 2));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    return format;
  }

  ClockTextFormatter(final TimeZone zone) {
    super(1);
    this.zone = zone;
  }

  @Override()
  public Object invoke(Object it) {
    return formatClock(((Number)it).longValue());
  }
}
