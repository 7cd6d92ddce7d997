/*
 * Writes the date and time of each ZoneInfo into the time info binding.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.TimeInfoBinding;

import app.time.ZoneInfo;

final class TimeInfoObserver implements Observer {
  final TimeInfoBinding binding;

  /**
   * Date is set before time, and both come from the same ZoneInfo.
   */
  public final void showInfo(final ZoneInfo info) {
    this.binding.setDate(info.getDate());
    this.binding.setTime(info.getTime());
  }

  TimeInfoObserver(final TimeInfoBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    this.showInfo((ZoneInfo)value);
  }
}
