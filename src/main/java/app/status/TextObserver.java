/*
 * Copies each string from the enabled-dependent text stream into the binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class TextObserver implements Observer {
  final ClockBinding binding;

  public final void showText(final String text) {
    this.binding.setText(text);
  }

  TextObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showText((String)value);
  }
}
