package app.setup;

import zb.p_2;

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
        p_2.g(state, "state");
        return state instanceof MainState ? new ChildSetupState((MainState) state) : null;
    }
}
