/*
 * Shows the ticker's millisecond value as whole seconds in the binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class ElapsedObserver implements Observer {
  final ClockBinding binding;

  public final void showElapsed(final Long millis) {
     // Integer division truncates, so 2999 ms shows as 2 seconds.
     this.binding.setElapsedSeconds(millis / 1000);
  }

  ElapsedObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showElapsed((Long)value);
  }
}
