/*
 * Single shared transition that moves a parent managing state into the parent selecting state
 * wrapping it; other states get null and the move does not apply.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectTransition extends Transition {
    public static final DeviceSelectTransition INSTANCE = new DeviceSelectTransition();

    private DeviceSelectTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Parent.Managing ? new SetupState.Parent.Selecting((SetupState.Parent.Managing) state) : null;
    }
}
