/*
 * Keeps one CheckBox per item of the latest CategoryState in the binding's container, and sends
 * user toggles back through Auth. LiveData hands each state to invoke, which calls updateItems.
 * Views are rebuilt only when the item count changes; otherwise the existing boxes are re-labelled
 * and re-bound. A toggle builds a new state with withItemChecked and passes it to
 * auth.setCategoryChecked. If that returns false, the box is reverted.
 */
package app.category2;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import auth.Auth;

import databinding.CategoryBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.DurationFormatter;

final class CheckboxListLambda extends Lambda implements Function1 {
  /**
   * Position i in this list is the box for item i, in the same order as the container's children.
   */
  final List<CheckBox> checkBoxes;
  final CategoryBinding binding;

  final Auth auth;

  final String categoryId;

  CheckboxListLambda(final List<CheckBox> checkBoxes, final CategoryBinding binding, final Auth auth, final String categoryId) {
    super(1);
    this.checkBoxes = checkBoxes;
    this.binding = binding;
    this.auth = auth;
    this.categoryId = categoryId;
  }

  public final void updateItems(final @NotNull CategoryState status) {
    // For example, 3 boxes and a 4-item state rebuild 4 fresh boxes, while a later 4-item state
    // reuses them.
    if (checkBoxes.size() != status.getItems().size()) {
      checkBoxes.clear();
      binding.checkboxContainer.removeAllViews();

      final int itemCount = status.getItems().size();
      for (int i = 1; i <= itemCount; i++) {
        final CheckBox cb = new CheckBox(binding.getRoot().getContext());

        checkBoxes.add(cb);
        binding.checkboxContainer.addView(cb);
      }
    }

    int index = 0;
    for (final CategoryState.CategoryItem item : status.getItems()) {
      final int pos = (index++);
      // This throws if the running index has wrapped past the int range.
      if (pos < 0) CollectionsKt.throwIndexOverflow();

      final CheckBox checkbox = checkBoxes.get(pos);
      // An Undefined item shows as disabled and unchecked, and it gets no listener.
      boolean enabled = item.getCheckState() != CategoryState.CheckState.Undefined;
      boolean checked = item.getCheckState() == CategoryState.CheckState.Checked;

      // Apply to view.
      final Context context = binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.root.context");
      checkbox.setText(DurationFormatter.INSTANCE.format(item.getMinutes(),
          context
      ));

      // The old listener is detached first, so the setChecked below does not fire it and write the
      // bound value back through auth.
      checkbox.setOnCheckedChangeListener(null);
      checkbox.setEnabled(enabled);
      checkbox.setChecked(checked);

      if (item.getCheckState() != CategoryState.CheckState.Undefined) {
        // The listener captures this state snapshot and the checked value shown now as its
        // baseline. The next updateItems replaces it.
        checkbox.setOnCheckedChangeListener((compoundButton, newState) -> onItemCheckChanged(checked, auth, status, categoryId, item, checkbox, compoundButton, newState));
      }
    }
  }

  private static void onItemCheckChanged(final boolean previousState, final @NotNull Auth auth, final @NotNull CategoryState status, final @NotNull String categoryId, final @NotNull CategoryState.CategoryItem item, final @NotNull CheckBox checkbox, final @NotNull CompoundButton compoundButton, final boolean newState) {
    Intrinsics.checkNotNullParameter(auth, "$auth");
    Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
    Intrinsics.checkNotNullParameter(item, "$item");
    Intrinsics.checkNotNullParameter(checkbox, "$checkbox");
    // The equality check also ends the revert: setChecked(previousState) fires this listener again
    // with newState equal to previousState, so nothing is sent.
    if (newState != previousState && !auth.setCategoryChecked(status.withItemChecked(categoryId,
        item.getMinutes(),
        newState
    ))) {
      // Update failed, set back.
      checkbox.setChecked(previousState);
    }
  }

  @Override
  public Object invoke(Object obj) {
    updateItems((CategoryState) obj);
    return Unit.INSTANCE;
  }
}
