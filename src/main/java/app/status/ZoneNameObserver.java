/*
 * Shows the display name of each resolved zone in the binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import java.util.TimeZone;

import app.databinding.ClockBinding;

final class ZoneNameObserver implements Observer {
  final ClockBinding binding;

  ZoneNameObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  public final void showZoneName(final TimeZone zone) {
    // getDisplayName gives the long standard name in the default locale, not the zone id.
    this.binding.setZoneName(zone.getDisplayName());
  }

  @Override
  public void onChanged(final Object value) {
    this.showZoneName((TimeZone)value);
  }
}
