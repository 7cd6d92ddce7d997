/*
 * Single shared transition from the devices state to a back state wrapping it; every other state
 * yields null, meaning no move.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class BackTransition extends Transition {
    public static final BackTransition INSTANCE = new BackTransition();

    private BackTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Back((SetupState.Devices) state) : null;
    }
}
