package model;

/**
 * Room converter between NetworkTime and its stored text; null stays null.
 */
public final class NetworkTimeConverter {
    public String toStored(NetworkTime value) {
        return value == null ? null : value.stored;
    }

    public NetworkTime fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (NetworkTime item : NetworkTime.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
