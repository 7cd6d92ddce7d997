package app.setup;

import zb.p_2;
import app.status.ParentDoneFragment;

/**
 * Parent done screen; its previous state is always a MainState.
 */
public final class ParentDoneState extends FragmentState {
    public ParentDoneState(MainState previous) {
        super(previous, ParentDoneFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
