package app.setup;

import zb.p_2;
import app.devices.DeviceSyncManager;

public final class MarkOwnerTransition extends Transition {
    public static final MarkOwnerTransition INSTANCE = new MarkOwnerTransition();

    private MarkOwnerTransition() {
        super(null);
    }

    /**
     * Keeps the devices state and replaces only its sync state. Mask 3 keeps the first two values
     * and sets the third to true.
     */
    @Override
    public SetupState apply(SetupState state) {
        SetupState setupState;
        p_2.g(state, "state");
        if (state instanceof SetupState.Devices) {
            SetupState.Devices devices = (SetupState.Devices) state;
            setupState = devices.copy(DeviceSyncManager.SyncState.copyState$default(devices.getDeviceState(), null, null, true, 3, null));
        } else {
            setupState = null;
        }
        return setupState;
    }
}
