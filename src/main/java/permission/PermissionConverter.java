package permission;

/**
 * Room converter between PermissionState and its stored text; null stays null.
 */
public final class PermissionConverter {
    public String toStored(PermissionState value) {
        return value == null ? null : value.stored;
    }

    public PermissionState fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (PermissionState item : PermissionState.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
