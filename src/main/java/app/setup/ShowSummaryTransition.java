/*
 * Single shared transition that moves the devices state into the summary state wrapping it; every
 * other state returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSummaryTransition extends Transition {
    public static final ShowSummaryTransition INSTANCE = new ShowSummaryTransition();

    private ShowSummaryTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Summary((SetupState.Devices) state) : null;
    }
}
