/*
 * For each selected zone, maps the ticker stream into clock text formatted for that zone.
 */
package app.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneClockMapper extends Lambda implements Function1 {
  final LiveData source;

  public final LiveData mapZoneClock(TimeZone tz) {
    Intrinsics.checkNotNullParameter(tz, "tz");
    // A new formatter is bound to this zone, so the text follows the zone chosen by the latest
    // switch.
    return Transformations.map(this.source, new ClockTextFormatter(tz));
  }

  ZoneClockMapper(final LiveData source) {
    super(1);
    this.source = source;
  }

  @Override()
  public Object invoke(Object it) {
    return mapZoneClock((TimeZone)it);
  }
}
