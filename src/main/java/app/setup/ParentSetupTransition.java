/*
 * Single shared transition that moves the devices state into the parent setup state wrapping it;
 * every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentSetupTransition extends Transition {
    public static final ParentSetupTransition INSTANCE = new ParentSetupTransition();

    private ParentSetupTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.ParentSetup((SetupState.Devices) state) : null;
    }
}
