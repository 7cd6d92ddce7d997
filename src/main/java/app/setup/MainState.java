package app.setup;

import zb.p_2;
import app.status.MainFragment;

/**
 * Main screen; always built on top of an AddDevice state.
 */
public final class MainState extends FragmentState {
    public MainState(SetupState.AddDevice previous) {
        super(previous, MainFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
