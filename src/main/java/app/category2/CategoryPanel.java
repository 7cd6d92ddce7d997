/*
 * Connects a category view binding to its inputs. The help button opens a help dialog, and the
 * category button opens a category fragment, but only for a logged-in user. The category button's
 * visibility follows the server status LiveData. The checkbox row is rebuilt from the category
 * state LiveData. Both observers are registered against the given lifecycle owner, so they receive
 * values only while it is active. Each bind call creates a fresh checkbox list that only its
 * CheckboxListLambda uses.
 */
package app.category2;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.R;

import auth.Auth;

import databinding.CategoryBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.sync2.ServerStatus;

import ui.help.HelpDialogFragment;

public final class CategoryPanel {

  /**
   * The object holds no state, so this single instance serves every bind call.
   */
  public static final CategoryPanel INSTANCE = new CategoryPanel();

  private CategoryPanel() {}

  /**
   * Each call replaces both click listeners and registers two more observers. A second bind on the
   * same LiveData and owner therefore adds observers and does not swap the earlier ones out.
   */
  public void bind(
      final @NotNull CategoryBinding binding,
      final @NotNull LifecycleOwner lifecycleOwner,
      final @NotNull LiveData<CategoryState> statusLive,
      final @NotNull Auth auth,
      final @NotNull FragmentManager fragmentManager,
      final @NotNull String categoryId,
      final @NotNull LiveData<ServerStatus> serverStatus
  ) {
    Intrinsics.checkNotNullParameter(binding, "view");
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(statusLive, "statusLive");
    Intrinsics.checkNotNullParameter(auth, "auth");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(serverStatus, "serverStatus");

    binding.helpButton.setOnClickListener(v -> onOpenClick(fragmentManager, v));

    binding.categoryButton.setOnClickListener(v -> onCategoryClick(auth, categoryId, fragmentManager, v ));

    serverStatus.observe(lifecycleOwner, new LiveDataObserverWrapper(new StatusVisibilityLambda(binding)));

    // The container is emptied so it matches the new, empty checkbox list. Without this, a state
    // with zero items would keep stale boxes: the list and the item count are both 0, so
    // updateItems never rebuilds.
    binding.checkboxContainer.removeAllViews();
    final List<CheckBox> checkBoxes = new ArrayList<>();
    statusLive.observe(lifecycleOwner, new LiveDataObserverWrapper(new CheckboxListLambda(checkBoxes, binding, auth, categoryId)));
  }

  private static void onOpenClick(final @NotNull FragmentManager fragmentManager, final @NotNull View v) {
    Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
    HelpDialogFragment.Companion.newInstance(R.string.category_dialog_title,
        R.string.category_dialog_message
    ).show(fragmentManager);
  }

  private static void onCategoryClick(final @NotNull Auth auth, final @NotNull String categoryId, final @NotNull FragmentManager fragmentManager, final @NotNull View v) {
    Intrinsics.checkNotNullParameter(auth, "$auth");
    Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
    Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
    // When the user is not logged in, the click is silently ignored.
    if (auth.isLoggedIn()) CategoryFragment.Companion.newInstance(categoryId).showIn(fragmentManager);
  }

}
