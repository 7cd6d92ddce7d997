package app.setup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one parent id into the managing parent state.
 */
public final class ManageParentTransition extends Transition {
    private final String parentId;

    public ManageParentTransition(String parentId) {
        super(null);
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        this.parentId = parentId;
    }

    /**
     * Any devices state qualifies; the id is not checked against it here.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Parent.Managing((SetupState.Devices) state, this.parentId) : null;
    }

    /**
     * Only another ManageParentTransition with the same parentId is equal; other transition types
     * never are, even with that id.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageParentTransition)) {
            return false;
        }
        ManageParentTransition manageParentTransition = (ManageParentTransition) other;
        if (!Intrinsics.areEqual(this.parentId, manageParentTransition.parentId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses parentId alone, matching equals; a null id would throw here.
     */
    public int hashCode() {
        return this.parentId.hashCode();
    }

    public String toString() {
        return "ManageParent(parentId=" + this.parentId + ")";
    }
}
