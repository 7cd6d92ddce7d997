package permission;

/**
 * State of a runtime permission (usage stats, overlay) on a device. Stored as text by PermissionConverter.
 */
public enum PermissionState {
    Granted("granted"), Denied("denied"), NotRequired("not required");

    final String stored;

    PermissionState(String stored) {
        this.stored = stored;
    }
}
