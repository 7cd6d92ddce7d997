/*
 * Fragment-backed state pairing StatusFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.StatusFragment;

public final class DeviceStartState extends FragmentState {
    public DeviceStartState(MainState previous) {
        super(previous, StatusFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
