package model;

/**
 * Whether the device's clock is checked against network time. Stored as text by NetworkTimeConverter.
 */
public enum ContactStatus {
    Disabled("disabled"), IfPossible("if possible"), Enabled("enabled");

    final String stored;

    ContactStatus(String stored) {
        this.stored = stored;
    }
}
