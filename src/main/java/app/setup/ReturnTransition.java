/*
 * Single shared transition that completes a pending return by wrapping it in the return done
 * state; every other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnTransition extends Transition {
    public static final ReturnTransition INSTANCE = new ReturnTransition();

    private ReturnTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Return.Pending ? new SetupState.Return.Done((SetupState.Return.Pending) state) : null;
    }
}
