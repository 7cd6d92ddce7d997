package app.setup;

import zb.p_2;
import app.status.ItemListFragment;

/**
 * Item list screen; its previous state is always a MainState.
 */
public final class OwnerState extends FragmentState {
    public OwnerState(MainState previous) {
        super(previous, ItemListFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
