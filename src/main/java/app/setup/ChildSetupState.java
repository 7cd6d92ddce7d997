package app.setup;

import zb.p_2;
import ui.ListFragment;

/**
 * List screen; its previous state is always a MainState.
 */
public final class ChildSetupState extends FragmentState {
    public ChildSetupState(MainState previous) {
        super(previous, ListFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
