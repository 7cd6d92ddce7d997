/*
 * Single shared transition that lets any child category state compute its own finishing state
 * through finish(); states outside that family get null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class FinishTransition extends Transition {
    public static final FinishTransition INSTANCE = new FinishTransition();

    private FinishTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Category ? ((SetupState.Child.Category) state).finish() : null;
    }
}
