package permission;

/**
 * Room converter between ProtectionLevel and its stored text; null stays null.
 */
public final class ProtectionLevelConverter {
    public String toStored(ProtectionLevel value) {
        return value == null ? null : value.stored;
    }

    public ProtectionLevel fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (ProtectionLevel item : ProtectionLevel.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
