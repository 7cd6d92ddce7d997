/*
 * Fragment-backed state pairing TimeInfoFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.TimeInfoFragment;

public final class TimeInfoState extends FragmentState {
    public TimeInfoState(MainState previous) {
        super(previous, TimeInfoFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
