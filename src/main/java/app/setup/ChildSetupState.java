/*
 * Fragment-backed state pairing ListFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import ui.ListFragment;

public final class ChildSetupState extends FragmentState {
    public ChildSetupState(MainState previous) {
        super(previous, ListFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
