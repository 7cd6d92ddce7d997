package app.category.dao;

import app.settings.ZoneSetting;

/**
 * The time zone setting of each user, kept in the settings row "zone_id:" + user id.
 */
public interface ZoneSettingDao {
    /** The user's setting, or null without one. */
    ZoneSetting getByUserId(String userId);
}
