package model;

/**
 * Kind of user a device is used by. Stored as text by UserTypeConverter.
 */
public enum UserType {
    Parent("parent"), Child("child");

    final String stored;

    UserType(String stored) {
        this.stored = stored;
    }
}
