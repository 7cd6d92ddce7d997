package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class IntegerObserver implements Observer {
  final ClockBinding binding;

  /**
   * Receives the minute of the week from ZoneOffsetCalculator for the selected zone.
   */
  public final void showValue(final Integer value) {
    this.binding.setMinutes(value);
  }

  IntegerObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    showValue((Integer)value);
  }
}
