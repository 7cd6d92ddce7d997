/*
 * Single shared transition that moves a child managing state into the child delete state wrapping
 * it; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveTransition extends Transition {
    public static final RemoveTransition INSTANCE = new RemoveTransition();

    private RemoveTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Managing ? new SetupState.Child.Delete((SetupState.Child.Managing) state) : null;
    }
}
