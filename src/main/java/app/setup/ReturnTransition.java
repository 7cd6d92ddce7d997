package app.setup;

import zb.p_2;

public final class ReturnTransition extends Transition {
    public static final ReturnTransition INSTANCE = new ReturnTransition();

    private ReturnTransition() {
        super(null);
    }

    /**
     * Only a pending return becomes Done; every other state yields null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof SetupState.Return.Pending ? new SetupState.Return.Done((SetupState.Return.Pending) state) : null;
    }
}
