/*
 * Single shared transition that turns a devices state into an add-device state wrapping it.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceTransition extends Transition {
    public static final AddDeviceTransition INSTANCE = new AddDeviceTransition();

    private AddDeviceTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Any other current state returns null, so this step does not apply there.
        return state instanceof SetupState.Devices ? new SetupState.AddDevice((SetupState.Devices) state) : null;
    }
}
