/*
 * Single shared transition that confirms adding a selected category, turning the selected state
 * into an adding state; no other state qualifies, so those get null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAddTransition extends Transition {
    public static final ConfirmAddTransition INSTANCE = new ConfirmAddTransition();

    private ConfirmAddTransition() {
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Child.Category.Selected ? new SetupState.Child.Category.Adding((SetupState.Child.Category.Selected) state) : null;
    }
}
