package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerTransition extends Transition {
    public static final OwnerTransition INSTANCE = new OwnerTransition();

    private OwnerTransition() {
        super(null);
    }

    /**
     * Opens the child setup list from MainState; any other state yields null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ChildSetupState((MainState) state) : null;
    }
}
