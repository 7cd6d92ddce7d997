package model;

/**
 * Whether the device's clock is checked against network time. Stored as text by NetworkTimeConverter.
 */
public enum NetworkTime {
    Disabled("disabled"), IfPossible("if possible"), Enabled("enabled");

    final String stored;

    NetworkTime(String stored) {
        this.stored = stored;
    }
}
