package app.setup;

import zb.p_2;

public final class FinishTransition extends Transition {
    public static final FinishTransition INSTANCE = new FinishTransition();

    private FinishTransition() {
        super(null);
    }

    /**
     * Each category substate decides its own next state through finish(); others yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof SetupState.Child.Category ? ((SetupState.Child.Category) state).finish() : null;
    }
}
