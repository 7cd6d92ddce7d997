package app.setup;

import kotlin.jvm.internal.Intrinsics;

final public class WrapStateTransition extends Transition {

    public static final WrapStateTransition instance = new WrapStateTransition();

    private WrapStateTransition(){
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only a MainState can be wrapped into a DeviceStartState; any other state gives null.
        return state instanceof MainState ? new DeviceStartState((MainState) state) : null;
    }
}
