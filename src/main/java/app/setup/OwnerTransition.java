/*
 * Single shared transition from the main state to the owner state built on it; any other state
 * returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerTransition extends Transition {
    public static final OwnerTransition INSTANCE = new OwnerTransition();

    private OwnerTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new OwnerState((MainState) state) : null;
    }
}
