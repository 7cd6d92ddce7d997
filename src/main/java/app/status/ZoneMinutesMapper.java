/*
 * For each selected zone, maps the ticker stream into the minute of the week for that zone.
 */
package app.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneMinutesMapper extends Lambda implements Function1 {
  final LiveData source;

  public final LiveData mapZoneMinutes(TimeZone tz) {
    Intrinsics.checkNotNullParameter(tz, "tz");

    // The calculator is bound to this zone; switchMap drops it when a new zone arrives.
    return Transformations.map(this.source, new MinutesOfWeekCalculator(tz));
  }

  ZoneMinutesMapper(final LiveData source) {
    super(1);
    this.source = source;
  }

  @Override()
  public Object invoke(Object it) {
    return mapZoneMinutes((TimeZone)it);
  }
}
