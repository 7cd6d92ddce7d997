/*
 * Transition that starts managing one child from the devices state, carrying the child id into the
 * new managing state. Instances are values compared by child id, so two transitions for the same
 * id are equal and hash alike.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

public final class ManageChildTransition extends Transition {
    private final String childId;

    public ManageChildTransition(String childId) {
        super(null);
        Intrinsics.checkNotNullParameter(childId, "childId");
        this.childId = childId;
    }

    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Other states return null; the id is not checked against any device list here.
        return state instanceof SetupState.Devices ? new SetupState.Child.Managing((SetupState.Devices) state, this.childId) : null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageChildTransition)) {
            return false;
        }
        ManageChildTransition manageChildTransition = (ManageChildTransition) other;
        if (!Intrinsics.areEqual(this.childId, manageChildTransition.childId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.childId.hashCode();
    }

    public String toString() {
        return "ManageChild(childId=" + this.childId + ")";
    }
}
