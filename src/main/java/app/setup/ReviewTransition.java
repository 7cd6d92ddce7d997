package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewTransition extends Transition {
    public static final ReviewTransition INSTANCE = new ReviewTransition();

    private ReviewTransition() {
        super(null);
    }

    /**
     * Only the devices state qualifies; mask 2 leaves Review's second argument at its default.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Review((SetupState.Devices) state, null) : null;
    }
}
