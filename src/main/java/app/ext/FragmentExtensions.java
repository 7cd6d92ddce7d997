package app.ext;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e_2;
import org.jetbrains.annotations.NotNull;

public abstract class FragmentExtensions {
    public static final void showIfNotStateSaved(@NotNull final e_2 dialog, @NotNull final FragmentManager fragmentManager, @NotNull final String str) {
        // When fragmentManager.O0() returns true, the dialog call is skipped and never retried.
        if (!fragmentManager.O0()) {
            dialog.z2(fragmentManager, str);
        }
    }
}
