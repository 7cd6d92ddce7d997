/*
 * Fragment-backed state for MainFragment; unlike the sibling fragment states here, it is entered
 * from the add-device state, not from a main state.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.MainFragment;

public final class MainState extends FragmentState {
    public MainState(SetupState.AddDevice previous) {
        super(previous, MainFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
