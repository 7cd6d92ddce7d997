/*
 * Transition that selects a category for one child, but only while that same child is being
 * managed; both ids are fixed at construction and checked against the current state.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class AssignCategoryTransition extends Transition {
    private final String categoryId;
    private final String childId;

    public AssignCategoryTransition(String childId, String categoryId) {
        super(null);
        Intrinsics.checkNotNullParameter(childId, "childId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.childId = childId;
        this.categoryId = categoryId;
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof SetupState.Child.Managing) {
            SetupState.Child.Managing managing = (SetupState.Child.Managing) state;
            // A managing state for a different child, say "a" when childId is "b", falls through
            // and returns null.
            if (Intrinsics.areEqual(managing.getChildId(), this.childId)) {
                return new SetupState.Child.Category.Selected(managing, this.categoryId);
            }
        }
        return null;
    }
}
