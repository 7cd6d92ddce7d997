package app.setup;

import zb.p_2;

public final class SetupTransition extends Transition {
    public static final SetupTransition INSTANCE = new SetupTransition();

    private SetupTransition() {
        super(null);
    }

    /**
     * Shows the parent done screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof MainState ? new ParentDoneState((MainState) state) : null;
    }
}
