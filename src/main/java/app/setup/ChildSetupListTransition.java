/*
 * Moves the setup from MainState to a ChildSetupState built on it, through one shared instance;
 * for any other state, apply returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ChildSetupListTransition extends Transition {
    public static final ChildSetupListTransition INSTANCE = new ChildSetupListTransition();

    private ChildSetupListTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof MainState ? new ChildSetupState((MainState) state) : null;
    }
}
