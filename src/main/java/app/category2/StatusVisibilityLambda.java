/*
 * Observes ServerStatus and shows the category button only while serverStatus.allows(3) is true;
 * otherwise the button is GONE and takes no layout space.
 */
package app.category2;

import android.view.View;

import databinding.CategoryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.sync2.ServerStatus;

final class StatusVisibilityLambda extends Lambda implements Function1 {
  final CategoryBinding binding;

  StatusVisibilityLambda(final CategoryBinding binding) {
    super(1);
    this.binding = binding;
  }

  public final void updateVisibility(final @NotNull ServerStatus serverStatus) {
    binding.categoryButton.setVisibility(serverStatus.allows(3) ? View.VISIBLE : View.GONE);
  }

  @Override
  public Object invoke(Object obj) {
    updateVisibility((ServerStatus) obj);
    return Unit.INSTANCE;
  }
}
