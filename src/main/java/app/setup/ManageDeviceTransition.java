package app.setup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one child id into the managing device state.
 */
public final class ManageDeviceTransition extends Transition {
    private final String childId;

    public ManageDeviceTransition(String childId) {
        super(null);
        Intrinsics.checkNotNullParameter(childId, "childId");
        this.childId = childId;
    }

    /**
     * Any devices state qualifies; the id is not checked against it here.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Device.Managing((SetupState.Devices) state, this.childId) : null;
    }

    /**
     * Only another ManageDeviceTransition with the same childId is equal; other transition types
     * never are, even with that id.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageDeviceTransition)) {
            return false;
        }
        ManageDeviceTransition manageDeviceTransition = (ManageDeviceTransition) other;
        if (!Intrinsics.areEqual(this.childId, manageDeviceTransition.childId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses childId alone, matching equals; a null id would throw here.
     */
    public int hashCode() {
        return this.childId.hashCode();
    }

    public String toString() {
        return "ManageDevice(childId=" + this.childId + ")";
    }
}
