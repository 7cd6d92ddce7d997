package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerStartTransition extends Transition {
    public static final OwnerStartTransition INSTANCE = new OwnerStartTransition();

    private OwnerStartTransition() {
        super(null);
    }

    /**
     * Shows the time info screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new OwnerStartState((MainState) state) : null;
    }
}
