package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRemoveTransition extends Transition {
    public static final ConfirmRemoveTransition INSTANCE = new ConfirmRemoveTransition();

    private ConfirmRemoveTransition() {
        super(null);
    }

    /**
     * Needs a selected category; Removing's second argument is null, its default. Others yield
     * null.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Category.Selected ? new SetupState.Child.Category.Removing((SetupState.Child.Category.Selected) state, null) : null;
    }
}
