package app.setup;

import zb.p_2;
import app.status.ClockFragment;

/**
 * Clock screen; its previous state is always a MainState.
 */
public final class ParentStartState extends FragmentState {
    public ParentStartState(MainState previous) {
        super(previous, ClockFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
