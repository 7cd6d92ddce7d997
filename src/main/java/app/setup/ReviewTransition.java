package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewTransition extends Transition {
    public static final ReviewTransition INSTANCE = new ReviewTransition();

    private ReviewTransition() {
        super(null);
    }

    /**
     * Only the devices state qualifies; Review's second argument is null, its default.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Review((SetupState.Devices) state, null) : null;
    }
}
