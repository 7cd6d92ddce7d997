package app.setup;

import zb.p_2;

public final class ChildTransition extends Transition {
    public static final ChildTransition INSTANCE = new ChildTransition();

    private ChildTransition() {
        super(null);
    }

    /**
     * Shows the child done screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof MainState ? new ChildDoneState((MainState) state) : null;
    }
}
