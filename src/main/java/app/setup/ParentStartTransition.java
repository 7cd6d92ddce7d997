package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentStartTransition extends Transition {
    public static final ParentStartTransition INSTANCE = new ParentStartTransition();

    private ParentStartTransition() {
        super(null);
    }

    /**
     * Shows the clock screen from MainState; other states yield null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ParentStartState((MainState) state) : null;
    }
}
