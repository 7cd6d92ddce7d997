/*
 * Single shared transition that moves a parent managing state into the parent extra state wrapping
 * it; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraTransition extends Transition {
    public static final ExtraTransition INSTANCE = new ExtraTransition();

    private ExtraTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Parent.Managing ? new SetupState.Parent.Extra((SetupState.Parent.Managing) state) : null;
    }
}
