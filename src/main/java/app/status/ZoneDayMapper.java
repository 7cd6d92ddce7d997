/*
 * For each selected zone, maps the ticker stream into DateInTimezone values for that zone.
 */
package app.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneDayMapper extends Lambda implements Function1 {
  ZoneDayMapper(LiveData source) {
    super(1);
    this.source = source;
  }

  public final LiveData mapZoneDay(TimeZone tz) {
    Intrinsics.checkNotNullParameter(tz, "tz");

    // A fresh calculator captures this zone, so earlier zones stop affecting output once switchMap
    // drops the old stream.
    return Transformations.map(this.source, new DayInZoneCalculator(tz));
  }

  @Override
  public Object invoke(Object it) {
    return mapZoneDay((TimeZone)it);
  }

  /**
   * The ticker stream shared with the other zone mappers; it is read, never replaced.
   */
  final LiveData source;
}
