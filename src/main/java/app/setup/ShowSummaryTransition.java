package app.setup;

import zb.p_2;

public final class ShowSummaryTransition extends Transition {
    public static final ShowSummaryTransition INSTANCE = new ShowSummaryTransition();

    private ShowSummaryTransition() {
        super(null);
    }

    /**
     * Only the devices state can open the summary; any other state yields null.
     */
    @Override
    public SetupState apply(SetupState state) {
        p_2.g(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Summary((SetupState.Devices) state) : null;
    }
}
