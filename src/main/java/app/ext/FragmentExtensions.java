package app.ext;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import org.jetbrains.annotations.NotNull;

public abstract class FragmentExtensions {
    public static final void showIfNotStateSaved(@NotNull final DialogFragment dialog, @NotNull final FragmentManager fragmentManager, @NotNull final String tag) {
        // When fragmentManager.isStateSaved() returns true, the dialog call is skipped and never retried.
        if (!fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, tag);
        }
    }
}
