package app.setup;

import zb.p_2;
import app.devices.DeviceSyncManager;

/**
 * Puts a received device list into the devices state.
 */
public final class DeviceListTransition extends Transition {
    private final DeviceSyncManager.SyncState.DeviceList deviceList;

    public DeviceListTransition(DeviceSyncManager.SyncState.DeviceList deviceList) {
        super(null);
        p_2.g(deviceList, "deviceList");
        this.deviceList = deviceList;
    }

    /**
     * Mask 5 is bits 1 and 4, so the first and third values are kept. The false passed is ignored
     * and only the list changes.
     */
    @Override
    public SetupState apply(SetupState state) {
        SetupState setupState;
        p_2.g(state, "state");
        if (state instanceof SetupState.Devices) {
            SetupState.Devices devices = (SetupState.Devices) state;
            setupState = devices.copy(DeviceSyncManager.SyncState.copyState$default(devices.getDeviceState(), null, this.deviceList, false, 5, null));
        } else {
            setupState = null;
        }
        return setupState;
    }
}
