/*
 * Single shared transition from the main state to the settings state built on it; any other state
 * returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTransition extends Transition {
    public static final SettingsTransition INSTANCE = new SettingsTransition();

    private SettingsTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new SettingsState((MainState) state) : null;
    }
}
