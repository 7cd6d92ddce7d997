/*
 * Fragment-backed state pairing ItemListFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.ItemListFragment;

public final class OwnerState extends FragmentState {
    public OwnerState(MainState previous) {
        super(previous, ItemListFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
