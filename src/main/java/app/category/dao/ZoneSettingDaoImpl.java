/*
 * Looks up the settings row "zone_id:" plus the user id; an empty or missing value gives null, and
 * anything else gives a ZoneSetting.
 */
package app.category.dao;

import androidx.room.RoomDatabase;

import app.settings.ZoneSetting;

public final class ZoneSettingDaoImpl implements ZoneSettingDao {
    private final RoomDatabase __db;

    public ZoneSettingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public ZoneSetting getByUserId(String userId) {
        String zoneId = Queries.setting(__db, "zone_id:" + userId);
        return zoneId.isEmpty() ? null : new ZoneSetting(zoneId);
    }
}
