/*
 * Single shared transition that leaves a resumable parent state by returning its stored previous
 * state instead of building a new one; others get null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeTransition extends Transition {
    public static final ResumeTransition INSTANCE = new ResumeTransition();

    private ResumeTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Parent.Resumable ? state.getPrevious() : null;
    }
}
