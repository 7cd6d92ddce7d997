/*
 * Fragment-backed state pairing SettingsFragment with the main state it was entered from.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.status.SettingsFragment;

public final class SettingsState extends FragmentState {
    public SettingsState(MainState previous) {
        super(previous, SettingsFragment.class, null, 4, null);
        Intrinsics.checkNotNullParameter(previous, "previous");
    }
}
