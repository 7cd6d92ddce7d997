/*
 * Copies each date string emitted by the zone date stream into the binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class DateObserver implements Observer {
  final ClockBinding binding;

  public final void showDate(final String date) {
    this.binding.setDate(date);
  }

  DateObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showDate((String)value);
  }
}
