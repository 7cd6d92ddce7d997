/*
 * Single shared transition that moves a child managing state into the child remove state wrapping
 * it; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTransition extends Transition {
    public static final ConfirmTransition INSTANCE = new ConfirmTransition();

    private ConfirmTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Managing ? new SetupState.Child.Remove((SetupState.Child.Managing) state) : null;
    }
}
