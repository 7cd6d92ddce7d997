/*
 * Turns a millisecond value into the fragment's duration text, or the no-duration text when the
 * value is null.
 */
package app.status;

import android.content.Context;

import app.res.ResourceIds;

import app.format.DurationFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ElapsedTextFormatter extends Lambda implements Function1 {
  final ClockFragment fragment;

  public final String formatElapsed(final Long millis) {
    // A null value means there is no duration, so the fixed fallback string is returned.
    if (millis != null) {
      final Context context = this.fragment.getContext();
      // The context is required by the duration formatter, so a detached fragment fails here.
      Intrinsics.checkNotNull(context);
      // Milliseconds become whole minutes before formatting: 125000 ms gives 2.
      return this.fragment.getString(ResourceIds.clockDurationText,
          DurationFormatter.INSTANCE.format((int)(millis / 60000), context));
    }
    return this.fragment.getString(ResourceIds.clockNoDurationText);
  }

  ElapsedTextFormatter(final ClockFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    return formatElapsed((Long)it);
  }
}
