package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.ClockFragment;

/**
 * Clock screen; its previous state is always a MainState.
 */
public final class ParentStartState extends FragmentState {
    public ParentStartState(MainState previous) {
        super(previous, ClockFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
