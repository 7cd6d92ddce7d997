/*
 * Maps an instant to its minute of the week in the zone fixed at construction, one instance per
 * selected zone.
 */
package app.status;

import java.util.TimeZone;

import app.calendar.MinutesOfWeekKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MinutesOfWeekCalculator extends Lambda implements Function1 {
  final TimeZone zone;

  /**
   * The calculation itself is delegated to minutesOfWeek with this zone.
   */
  public final Integer minutesOfWeek(long it) {
    return MinutesOfWeekKt.minutesOfWeek(it, this.zone);
  }

  MinutesOfWeekCalculator(TimeZone zone) {
    super(1);
    this.zone = zone;
  }

  @Override()
  public Object invoke(Object it) {
    return minutesOfWeek(((Number)it).longValue());
  }
}
