/*
 * Single shared transition from the main state to the child-done state; it returns null from any
 * other state, including the other fragment states.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ChildDoneTransition extends Transition {
    public static final ChildDoneTransition INSTANCE = new ChildDoneTransition();

    private ChildDoneTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ChildDoneState((MainState) state) : null;
    }
}
