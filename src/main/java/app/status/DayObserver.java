/*
 * Writes the day of week and the day of epoch from each DateInTimezone into the binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

import app.calendar.DateInTimezone;

final class DayObserver implements Observer {
  final ClockBinding binding;

  public final void showDay(final DateInTimezone date) {
    this.binding.setDayOfWeek(date.getDayOfWeek());
    // The day of epoch is widened to long for the binding setter.
    this.binding.setDayOfEpoch((long)date.getDayOfEpoch());
  }

  DayObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showDay((DateInTimezone)value);
  }
}
