package permission;

/**
 * State of the notification access permission on a device. Stored as text by NotificationAccessConverter.
 */
public enum NotificationAccessState {
    Granted("granted"), Denied("denied"), NotSupported("not supported");

    final String stored;

    NotificationAccessState(String stored) {
        this.stored = stored;
    }
}
