package app.setup;

import zb.p_2;

public final class ChildCompleteTransition extends Transition {
    public static final ChildCompleteTransition INSTANCE = new ChildCompleteTransition();

    private ChildCompleteTransition() {
        super(null);
    }

    /**
     * A managing child state becomes Complete; every other state yields null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof SetupState.Child.Managing ? new SetupState.Child.Complete((SetupState.Child.Managing) state) : null;
    }
}
