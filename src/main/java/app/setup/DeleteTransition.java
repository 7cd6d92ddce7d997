/*
 * Single shared transition that moves a child managing state into the child next state wrapping
 * it; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTransition extends Transition {
    public static final DeleteTransition INSTANCE = new DeleteTransition();

    private DeleteTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Managing ? new SetupState.Child.Next((SetupState.Child.Managing) state) : null;
    }
}
