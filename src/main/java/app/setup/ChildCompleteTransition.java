/*
 * Single shared transition that marks a managed child as complete by wrapping its managing state;
 * states other than child managing give null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ChildCompleteTransition extends Transition {
    public static final ChildCompleteTransition INSTANCE = new ChildCompleteTransition();

    private ChildCompleteTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Managing ? new SetupState.Child.Complete((SetupState.Child.Managing) state) : null;
    }
}
