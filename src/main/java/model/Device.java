/*
 * Holds one device row as an immutable value: each field is final, set once by the constructor and
 * read back by its getter, with no checks or derived values. Text columns arrive as String, as
 * NetworkTime through NetworkTimeConverter, or as the permission package's types; INTEGER columns
 * arrive as long, int or boolean. Nullability and ranges are therefore exactly those of the
 * table's columns.
 */
package model;

import permission.NotificationAccessState;
import permission.PermissionState;
import permission.ProtectionLevel;

/**
 * One row of the device table (see DeviceDaoImpl for the columns).
 */
public final class Device {
    /**
     * This is the table's primary key and its only NOT NULL text column, so a row always supplies
     * it; the other String and object fields come from nullable columns.
     */
    private final String id;
    private final String name;
    private final String model;
    private final long addedAt;
    private final String currentUserId;
    private final String appsVersion;
    /**
     * Read from the network_time text through NetworkTimeConverter: "if possible" becomes
     * IfPossible, a null column stays null, and any other text makes the conversion throw
     * IllegalArgumentException.
     */
    private final NetworkTime networkTime;
    private final ProtectionLevel currentProtectionLevel;
    private final ProtectionLevel highestPermissionLevel;
    private final PermissionState currentUsageStatsPermission;
    private final PermissionState highestUsageStatsPermission;
    private final NotificationAccessState currentNotificationAccessPermission;
    private final NotificationAccessState highestNotificationAccessPermission;
    /**
     * Ints read from INTEGER NOT NULL columns, so a row always has them and they range over Java's
     * int, while the flag fields below use long.
     */
    private final int currentAppVersion;
    private final int highestAppVersion;
    /**
     * Booleans here and below come from INTEGER NOT NULL columns holding 0 or 1, so unlike the
     * object fields above they can't be null.
     */
    private final boolean triedDisablingDeviceAdmin;
    private final boolean didReboot;
    private final boolean hadManipulation;
    /**
     * A long keeps all 64 bits of its INTEGER column, so any value SQLite stores there comes back
     * unchanged.
     */
    private final long hadManipulationFlags;
    private final boolean didReportUninstall;
    /**
     * Read from the is_user_kept_signed_in column; the field drops the is prefix, and
     * isUserKeptSignedIn adds it back.
     */
    private final boolean userKeptSignedIn;
    private final boolean showDeviceConnected;
    private final String defaultUser;
    /**
     * An int from an INTEGER NOT NULL column; since null isn't possible, 0 is an ordinary stored
     * value, not a sign of a missing one.
     */
    private final int defaultUserTimeout;
    private final boolean considerRebootManipulation;
    private final PermissionState currentOverlayPermission;
    private final PermissionState highestOverlayPermission;
    /**
     * Unlike the overlay fields around it, which are nullable PermissionState values, this pair is
     * stored as INTEGER NOT NULL and read as booleans.
     */
    private final boolean currentAccessibilityServicePermission;
    private final boolean wasAccessibilityServicePermission;
    private final boolean enableActivityLevelBlocking;
    private final boolean qOrLater;
    private final long manipulationFlags;

    /**
     * Parameters follow the device table's columns in AppDatabase_Impl one for one, from id to
     * manipulation_flags, so a new column needs a parameter at the same position and a matching
     * change in every call.
     */
    public Device(
            String id, String name, String model, long addedAt, String currentUserId, String appsVersion,
            NetworkTime networkTime, ProtectionLevel currentProtectionLevel,
            ProtectionLevel highestPermissionLevel, PermissionState currentUsageStatsPermission,
            PermissionState highestUsageStatsPermission,
            NotificationAccessState currentNotificationAccessPermission,
            NotificationAccessState highestNotificationAccessPermission, int currentAppVersion,
            int highestAppVersion, boolean triedDisablingDeviceAdmin, boolean didReboot,
            boolean hadManipulation, long hadManipulationFlags, boolean didReportUninstall,
            boolean userKeptSignedIn, boolean showDeviceConnected, String defaultUser,
            int defaultUserTimeout, boolean considerRebootManipulation,
            PermissionState currentOverlayPermission, PermissionState highestOverlayPermission,
            boolean currentAccessibilityServicePermission, boolean wasAccessibilityServicePermission,
            boolean enableActivityLevelBlocking, boolean qOrLater, long manipulationFlags) {
        this.id = id;
        this.name = name;
        this.model = model;
        this.addedAt = addedAt;
        this.currentUserId = currentUserId;
        this.appsVersion = appsVersion;
        this.networkTime = networkTime;
        this.currentProtectionLevel = currentProtectionLevel;
        this.highestPermissionLevel = highestPermissionLevel;
        this.currentUsageStatsPermission = currentUsageStatsPermission;
        this.highestUsageStatsPermission = highestUsageStatsPermission;
        this.currentNotificationAccessPermission = currentNotificationAccessPermission;
        this.highestNotificationAccessPermission = highestNotificationAccessPermission;
        this.currentAppVersion = currentAppVersion;
        this.highestAppVersion = highestAppVersion;
        this.triedDisablingDeviceAdmin = triedDisablingDeviceAdmin;
        this.didReboot = didReboot;
        this.hadManipulation = hadManipulation;
        this.hadManipulationFlags = hadManipulationFlags;
        this.didReportUninstall = didReportUninstall;
        this.userKeptSignedIn = userKeptSignedIn;
        this.showDeviceConnected = showDeviceConnected;
        this.defaultUser = defaultUser;
        this.defaultUserTimeout = defaultUserTimeout;
        this.considerRebootManipulation = considerRebootManipulation;
        this.currentOverlayPermission = currentOverlayPermission;
        this.highestOverlayPermission = highestOverlayPermission;
        this.currentAccessibilityServicePermission = currentAccessibilityServicePermission;
        this.wasAccessibilityServicePermission = wasAccessibilityServicePermission;
        this.enableActivityLevelBlocking = enableActivityLevelBlocking;
        this.qOrLater = qOrLater;
        this.manipulationFlags = manipulationFlags;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public long getAddedAt() {
        return addedAt;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public String getAppsVersion() {
        return appsVersion;
    }

    public NetworkTime getNetworkTime() {
        return networkTime;
    }

    public ProtectionLevel getCurrentProtectionLevel() {
        return currentProtectionLevel;
    }

    public ProtectionLevel getHighestPermissionLevel() {
        return highestPermissionLevel;
    }

    public PermissionState getCurrentUsageStatsPermission() {
        return currentUsageStatsPermission;
    }

    public PermissionState getHighestUsageStatsPermission() {
        return highestUsageStatsPermission;
    }

    public NotificationAccessState getCurrentNotificationAccessPermission() {
        return currentNotificationAccessPermission;
    }

    public NotificationAccessState getHighestNotificationAccessPermission() {
        return highestNotificationAccessPermission;
    }

    public int getCurrentAppVersion() {
        return currentAppVersion;
    }

    public int getHighestAppVersion() {
        return highestAppVersion;
    }

    /**
     * Boolean getters put is before the field name, so Kotlin code reads them as properties such
     * as isTriedDisablingDeviceAdmin and isDidReboot.
     */
    public boolean isTriedDisablingDeviceAdmin() {
        return triedDisablingDeviceAdmin;
    }

    public boolean isDidReboot() {
        return didReboot;
    }

    public boolean isHadManipulation() {
        return hadManipulation;
    }

    public long getHadManipulationFlags() {
        return hadManipulationFlags;
    }

    public boolean isDidReportUninstall() {
        return didReportUninstall;
    }

    public boolean isUserKeptSignedIn() {
        return userKeptSignedIn;
    }

    public boolean isShowDeviceConnected() {
        return showDeviceConnected;
    }

    public String getDefaultUser() {
        return defaultUser;
    }

    public int getDefaultUserTimeout() {
        return defaultUserTimeout;
    }

    public boolean isConsiderRebootManipulation() {
        return considerRebootManipulation;
    }

    public PermissionState getCurrentOverlayPermission() {
        return currentOverlayPermission;
    }

    public PermissionState getHighestOverlayPermission() {
        return highestOverlayPermission;
    }

    public boolean isCurrentAccessibilityServicePermission() {
        return currentAccessibilityServicePermission;
    }

    public boolean isWasAccessibilityServicePermission() {
        return wasAccessibilityServicePermission;
    }

    public boolean isEnableActivityLevelBlocking() {
        return enableActivityLevelBlocking;
    }

    /**
     * For the field qOrLater the getter is isQOrLater, with the q capitalized by the bean naming
     * rule.
     */
    public boolean isQOrLater() {
        return qOrLater;
    }

    /**
     * This is the last column of the row. It is held apart from hadManipulationFlags, and nothing
     * here relates the two.
     */
    public long getManipulationFlags() {
        return manipulationFlags;
    }
}
