/*
 * Converts an instant in milliseconds into a DateInTimezone for the zone given at construction,
 * one instance per selected zone.
 */
package app.status;

import java.util.TimeZone;

import app.calendar.DateInTimezone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DayInZoneCalculator extends Lambda implements Function1 {
  final TimeZone zone;

  public final DateInTimezone toDay(long it) {
    return DateInTimezone.Companion.atInstant(it, this.zone);
  }

  DayInZoneCalculator(final TimeZone zone) {
    super(1);
    this.zone = zone;
  }

  @Override()
  public Object invoke(Object it) {
    return toDay(((Number)it).longValue());
  }
}
