package app.category.dao;

public interface ProfileDao {
    /** The record id of this device's own profile, or null. */
    String getLocalId();
}
