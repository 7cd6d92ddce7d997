/*
 * Turns NotificationAccessState values into their stored text and back, finding a value by a
 * linear search over the enum's values for an exact match.
 */
package permission;

/**
 * Room converter between NotificationAccessState and its stored text; null stays null.
 */
public final class NotificationAccessConverter {
    public String toStored(NotificationAccessState value) {
        return value == null ? null : value.stored;
    }

    public NotificationAccessState fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (NotificationAccessState item : NotificationAccessState.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        // Text that matches no value, even one differing only in case or spacing, fails here
        // instead of mapping to a default.
        throw new IllegalArgumentException(value);
    }
}
