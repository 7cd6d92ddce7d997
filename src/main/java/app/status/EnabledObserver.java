/*
 * Enables or disables the reset button to follow the logic's enabled flag.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.databinding.ClockBinding;

import kotlin.jvm.internal.Intrinsics;

final class EnabledObserver implements Observer {
  final ClockBinding binding;

  public final void showEnabled(final Boolean enabled) {
    // Unboxing for setEnabled needs a non-null flag, so a null value fails here first.
    Intrinsics.checkNotNullExpressionValue(enabled, "it");
    this.binding.resetButton.setEnabled(enabled);
  }

  EnabledObserver(final ClockBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChanged(final Object value) {
    showEnabled((Boolean)value);
  }
}
