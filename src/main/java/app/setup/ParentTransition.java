/*
 * Single shared transition that moves a parent managing state into the parent resumable state
 * wrapping it; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentTransition extends Transition {
    public static final ParentTransition INSTANCE = new ParentTransition();

    private ParentTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Parent.Managing ? new SetupState.Parent.Resumable((SetupState.Parent.Managing) state) : null;
    }
}
