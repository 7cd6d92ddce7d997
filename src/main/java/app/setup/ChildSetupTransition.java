/*
 * Single shared transition that starts child setup from the main state by building a device owner
 * state.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ChildSetupTransition extends Transition {
    public static final ChildSetupTransition INSTANCE = new ChildSetupTransition();

    private ChildSetupTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Mask 2 makes DeviceOwner ignore the null details and use empty defaults instead.
        return state instanceof MainState ? new DeviceOwner((MainState) state, null, 2, null) : null;
    }
}
