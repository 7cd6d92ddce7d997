package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class TimeInfoTransition extends Transition {
    public static final TimeInfoTransition INSTANCE = new TimeInfoTransition();

    private TimeInfoTransition() {
        super(null);
    }

    /**
     * Shows the time info screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new TimeInfoState((MainState) state) : null;
    }
}
