package app.setup;

import zb.p_2;
import app.status.SettingsFragment;

/**
 * Settings screen; its previous state is always a MainState.
 */
public final class SettingsState extends FragmentState {
    public SettingsState(MainState previous) {
        super(previous, SettingsFragment.class, null, 4, null);
        p_2.g(previous, "previous");
    }
}
