/*
 * Fragment-backed state for ChildDoneFragment, built on top of the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.ChildDoneFragment;

public final class ChildDoneState extends FragmentState {
    public ChildDoneState(MainState previous) {
        super(previous, ChildDoneFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
