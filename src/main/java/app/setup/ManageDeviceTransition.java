package app.setup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one device id into the managing device state.
 */
public final class ManageDeviceTransition extends Transition {
    private final String deviceId;

    public ManageDeviceTransition(String deviceId) {
        super(null);
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    /**
     * Any devices state qualifies; the id is not checked against it here.
     */
    @Override
    public SetupState apply(SetupState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Devices ? new SetupState.Device.Managing((SetupState.Devices) state, this.deviceId) : null;
    }

    /**
     * Only another ManageDeviceTransition with the same deviceId is equal; other transition types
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
        if (!Intrinsics.areEqual(this.deviceId, manageDeviceTransition.deviceId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses deviceId alone, matching equals; a null id would throw here.
     */
    public int hashCode() {
        return this.deviceId.hashCode();
    }

    public String toString() {
        return "ManageDevice(deviceId=" + this.deviceId + ")";
    }
}
