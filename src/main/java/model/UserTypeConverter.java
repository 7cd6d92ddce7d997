package model;

/**
 * Room converter from the stored text of a user's type; null stays null.
 */
public final class UserTypeConverter {
    public UserType fromStored(String value) {
        if (value == null) {
            return null;
        }
        for (UserType item : UserType.values()) {
            if (item.stored.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
