package app.category.dao;

import model.Device;
import model.UserType;

/**
 * A device row with the name and type of its current user; both are null when the device has no
 * user row (LEFT JOIN).
 */
public final class DeviceWithCurrentUser {
    private final Device device;
    private final String currentUser;
    private final UserType currentUserType;

    public DeviceWithCurrentUser(Device device, String currentUser, UserType currentUserType) {
        this.device = device;
        this.currentUser = currentUser;
        this.currentUserType = currentUserType;
    }

    public Device device() {
        return device;
    }

    public String currentUser() {
        return currentUser;
    }

    public UserType currentUserType() {
        return currentUserType;
    }
}
