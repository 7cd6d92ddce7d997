package app.setup;

import zb.p_2;
import app.status.StatusFragment;

/**
 * Status screen; its previous state is always a MainState.
 */
public final class DeviceStartState extends FragmentState {
    public DeviceStartState(MainState previous) {
        super(previous, StatusFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
