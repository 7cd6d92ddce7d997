/*
 * Single shared transition from the main state to the parent-done state built on it; any other
 * state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentDoneTransition extends Transition {
    public static final ParentDoneTransition INSTANCE = new ParentDoneTransition();

    private ParentDoneTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ParentDoneState((MainState) state) : null;
    }
}
