/*
 * For each selected zone, maps the ticker stream into date strings formatted for that zone.
 */
package app.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoneDateMapper extends Lambda implements Function1 {
    final LiveData source;
    final ClockFragment fragment;

    public final LiveData mapZoneDate(TimeZone tz) {
        Intrinsics.checkNotNullParameter(tz, "tz");
        // The fragment is passed through so each formatted date uses its context's date format.
        return Transformations.map(this.source, new DateStringFormatter(this.fragment, tz));
    }

    ZoneDateMapper(LiveData source, ClockFragment fragment) {
        super(1);
        this.source = source;
        this.fragment = fragment;
    }

    @Override()
    public Object invoke(Object it) {
        return mapZoneDate((TimeZone)it);
    }
}
