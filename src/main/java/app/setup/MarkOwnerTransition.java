package app.setup;

import kotlin.jvm.internal.Intrinsics;
import app.devices.DeviceSyncManager;

public final class MarkOwnerTransition extends Transition {
    public static final MarkOwnerTransition INSTANCE = new MarkOwnerTransition();

    private MarkOwnerTransition() {
        super(null);
    }

    /**
     * Keeps the devices state and replaces only its sync state. The first two values are kept and
     * the third is set to true.
     */
    @Override
    public SetupState apply(SetupState state) {
        SetupState setupState;
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof SetupState.Devices) {
            SetupState.Devices devices = (SetupState.Devices) state;
            DeviceSyncManager.SyncState syncState = devices.getDeviceState();
            setupState = devices.copy(syncState.copy(syncState.getFiles(), syncState.getList(), true));
        } else {
            setupState = null;
        }
        return setupState;
    }
}
