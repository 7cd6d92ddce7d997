package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ClockTransition extends Transition {
    public static final ClockTransition INSTANCE = new ClockTransition();

    private ClockTransition() {
        super(null);
    }

    /**
     * Shows the clock screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ClockState((MainState) state) : null;
    }
}
