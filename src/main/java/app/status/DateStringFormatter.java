/*
 * Formats an instant as a date string in the device's date format, shifted into one fixed zone.
 */
package app.status;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DateStringFormatter extends Lambda implements Function1 {
  final ClockFragment fragment;
  final TimeZone zone;

  public final String formatDate(long millis) {
    // A new formatter is created on every call, so setting its zone here does not affect other
    // callers.
    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this.fragment.getContext());
    dateFormat.setTimeZone(this.zone);
    return dateFormat.format(new Date(millis));
  }

  DateStringFormatter(final ClockFragment fragment, final TimeZone zone) {
    super(1);
    this.fragment = fragment;
    this.zone = zone;
  }

  @Override()
  public Object invoke(Object it) {
    return formatDate(((Number)it).longValue());
  }
}
