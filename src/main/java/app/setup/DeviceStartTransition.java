package app.setup;

import kotlin.jvm.internal.Intrinsics;

final public class DeviceStartTransition extends Transition {

    public static final DeviceStartTransition instance = new DeviceStartTransition();

    private DeviceStartTransition(){
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only a MainState opens the DeviceStartState; any other state gives null.
        return state instanceof MainState ? new DeviceStartState((MainState) state) : null;
    }
}
