/*
 * Fragment-backed state pairing ClockFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.ClockFragment;

public final class ClockState extends FragmentState {
    public ClockState(MainState previous) {
        super(previous, ClockFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
