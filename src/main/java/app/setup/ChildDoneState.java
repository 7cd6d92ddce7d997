package app.setup;

import zb.p_2;
import app.status.ChildDoneFragment;

/**
 * Child done screen; its previous state is always a MainState.
 */
public final class ChildDoneState extends FragmentState {
    public ChildDoneState(MainState previous) {
        super(previous, ChildDoneFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
