package permission;

/**
 * How strongly the app is protected against removal on a device. Stored as text by ProtectionLevelConverter.
 */
public enum ProtectionLevel {
    None("none"), SimpleDeviceAdmin("simple device admin"), PasswordDeviceAdmin("password device admin"), DeviceOwner("device owner");

    final String stored;

    ProtectionLevel(String stored) {
        this.stored = stored;
    }
}
