package model;

/**
 * Room converter between ContactStatus and its stored text; null stays null.
 */
public final class NetworkTimeConverter {
    public String toStored(ContactStatus value) {
        return value == null ? null : value.stored;
    }

    public ContactStatus fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (ContactStatus item : ContactStatus.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
