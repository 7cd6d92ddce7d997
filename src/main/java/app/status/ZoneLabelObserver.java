/*
 * Copies each clock text string for the selected zone into the binding's zone label.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

final class ZoneLabelObserver implements Observer {
  final ClockBinding binding;

  public final void showLabel(final String label) {
    this.binding.setZoneLabel(label);
  }

  ZoneLabelObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showLabel((String)value);
  }
}
