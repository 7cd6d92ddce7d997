package app.setup;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A state shown as a screen: a fragment of fragmentClass, made with the given arguments.
 */
public abstract class FragmentState extends SetupState {
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle arguments;

    public FragmentState(SetupState previous, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        super(previous);
        Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    // Bit 4 of the mask leaves the arguments at their default, none.
    public FragmentState(SetupState previous, Class<? extends Fragment> fragmentClass, Bundle arguments, int mask, DefaultConstructorMarker marker) {
        this(previous, fragmentClass, (mask & 4) != 0 ? null : arguments);
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }
}
