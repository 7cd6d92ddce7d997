/*
 * Fragment-backed state pairing ParentDoneFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.ParentDoneFragment;

public final class ParentDoneState extends FragmentState {
    public ParentDoneState(MainState previous) {
        super(previous, ParentDoneFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
