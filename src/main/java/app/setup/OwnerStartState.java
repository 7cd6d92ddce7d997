package app.setup;

import zb.p_2;
import app.status.TimeInfoFragment;

/**
 * Time info screen; its previous state is always a MainState.
 */
public final class OwnerStartState extends FragmentState {
    public OwnerStartState(MainState previous) {
        super(previous, TimeInfoFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
