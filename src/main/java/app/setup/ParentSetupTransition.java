package app.setup;

import zb.p_2;

public final class ParentSetupTransition extends Transition {
    public static final ParentSetupTransition INSTANCE = new ParentSetupTransition();

    private ParentSetupTransition() {
        super(null);
    }

    /**
     * Only the devices state can open parent setup; any other state yields null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.ParentSetup((SetupState.Devices) state) : null;
    }
}
