/*
 * Single shared transition that leaves any child state by returning the devices state that child
 * state holds, not a new one; non-child states get null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ExitTransition extends Transition {
    public static final ExitTransition INSTANCE = new ExitTransition();

    private ExitTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child ? ((SetupState.Child) state).getDevicesState() : null;
    }
}
