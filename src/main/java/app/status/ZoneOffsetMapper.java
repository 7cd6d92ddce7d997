package app.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the shared ticker to minute-of-week values for one zone. switchMap replaces it whenever the
 * zone setting changes.
 */
final class ZoneOffsetMapper extends Lambda implements Function1 {
  final LiveData source;

  public final LiveData mapZoneOffset(TimeZone tz) {
    Intrinsics.checkNotNullParameter(tz, "tz");

    return Transformations.map(this.source, new ZoneOffsetCalculator(tz));
  }

  ZoneOffsetMapper(final LiveData source) {
    super(1);
    this.source = source;
  }

  @Override()
  public Object invoke(Object it) {
    return mapZoneOffset((TimeZone)it);
  }
}
