/*
 * Transition that carries a fresh device list from the sync manager into the devices state,
 * leaving the rest of that state's sync data as it was.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.devices.DeviceSyncManager;

public final class DeviceListTransition extends Transition {
    /**
     * Fixed at construction and never null; the same list is applied on every call.
     */
    private final DeviceSyncManager.SyncState.DeviceList deviceList;

    public DeviceListTransition(DeviceSyncManager.SyncState.DeviceList deviceList) {
        super(null);
        Intrinsics.checkNotNullParameter(deviceList, "deviceList");
        this.deviceList = deviceList;
    }

    /**
     * The first and third values are kept and only the list changes.
     */
    @Override
    public SetupState apply(SetupState state) {
        SetupState setupState;
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the devices state holds sync data here; any other state gets null.
        if (state instanceof SetupState.Devices) {
            SetupState.Devices devices = (SetupState.Devices) state;
            DeviceSyncManager.SyncState syncState = devices.getDeviceState();
            setupState = devices.copy(syncState.copy(syncState.getFiles(), this.deviceList, syncState.getFlag()));
        } else {
            setupState = null;
        }
        return setupState;
    }
}
