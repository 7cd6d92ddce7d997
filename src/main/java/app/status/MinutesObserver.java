package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class MinutesObserver implements Observer {
  final ClockBinding binding;

  /**
   * Receives the minute of the week from MinutesOfWeekCalculator for the selected zone.
   */
  public final void showMinutes(final Integer value) {
    this.binding.setMinutes(value);
  }

  MinutesObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    showMinutes((Integer)value);
  }
}
