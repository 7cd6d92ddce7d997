package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

import app.calendar.DateInTimezone;

final class OffsetObserver implements Observer {
  final ClockBinding binding;

  /**
   * Shows the weekday and the day count since the epoch for the current tick in the selected zone.
   */
  public final void showOffset(final DateInTimezone offset) {
    this.binding.setDayOfWeek(offset.getDayOfWeek());
    // Widened to long for the binding setter.
    this.binding.setDayOfEpoch((long)offset.getDayOfEpoch());
  }

  OffsetObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showOffset((DateInTimezone)value);
  }
}
