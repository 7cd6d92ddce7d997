/*
 * Creates the app's SQLite tables and supplies AppDatabase's DAOs. Room constructs this object,
 * then calls createOpenHelper and createInvalidationTracker. The helper runs the CREATE statements
 * in TABLES when a database file is first made, and the tracker watches the tables listed in
 * TABLE_NAMES. Each DAO is built once with this database and returned by its accessor. TABLES and
 * TABLE_NAMES must name the same tables, because creation reads one list while dropping, clearing
 * and change tracking read the other.
 */
package idgen;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.category.dao.CacheDao;
import app.category.dao.CacheDaoImpl;
import app.category.dao.CategoryNetworkDao;
import app.category.dao.CategoryNetworkDaoImpl;
import app.category.dao.DeviceDao;
import app.category.dao.DeviceDaoImpl;
import app.category.dao.FileDao;
import app.category.dao.FileDaoImpl;
import app.category.dao.KeyResultDao;
import app.category.dao.KeyResultDaoImpl;
import app.category.dao.MessageDao;
import app.category.dao.MessageDaoImpl;
import app.category.dao.PageDao;
import app.category.dao.PageDaoImpl;
import app.category.dao.PendingKeyRequestDao;
import app.category.dao.PendingKeyRequestDaoImpl;
import app.category.dao.ProfileDao;
import app.category.dao.ProfileDaoImpl;
import app.category.dao.QueueDao;
import app.category.dao.QueueDaoImpl;
import app.category.dao.SettingsDao;
import app.category.dao.SettingsDaoImpl;
import app.category.dao.StatusDao;
import app.category.dao.StatusDaoImpl;
import app.category.dao.ChangeDao;
import app.category.dao.ChangeDaoImpl;
import app.category.dao.ZoneSettingDao;
import app.category.dao.ZoneSettingDaoImpl;
import app.category.dao.SyncStateDao;
import app.category.dao.SyncStateDaoImpl;
import app.category.dao.UserKeyDao;
import app.category.dao.UserKeyDaoImpl;

/**
 * What room-compiler would generate for AppDatabase: the tables the DAOs' SQL reads and writes,
 * and one instance of each DAO. Room.databaseBuilder finds this class by its name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * createAllTables runs these in array order, and IF NOT EXISTS makes a repeated run harmless.
     * DEFAULT 0 on user.restricted, page.uploaded and page.evicted fills those columns when an
     * insert leaves them out. Composite keys such as file's (id, attachment_id) allow one row per
     * pair, while message_field declares no primary key, so identical rows can be stored twice.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `device` (`id` TEXT NOT NULL, `name` TEXT, `model` TEXT, `added_at` INTEGER NOT NULL, "
                    + "`current_user_id` TEXT, `apps_version` TEXT, `network_time` TEXT, `current_protection_level` TEXT, "
                    + "`highest_permission_level` TEXT, `current_usage_stats_permission` TEXT, `highest_usage_stats_permission` TEXT, "
                    + "`current_notification_access_permission` TEXT, `highest_notification_access_permission` TEXT, "
                    + "`current_app_version` INTEGER NOT NULL, `highest_app_version` INTEGER NOT NULL, "
                    + "`tried_disabling_device_admin` INTEGER NOT NULL, `did_reboot` INTEGER NOT NULL, `had_manipulation` INTEGER NOT NULL, "
                    + "`had_manipulation_flags` INTEGER NOT NULL, `did_report_uninstall` INTEGER NOT NULL, "
                    + "`is_user_kept_signed_in` INTEGER NOT NULL, `show_device_connected` INTEGER NOT NULL, `default_user` TEXT, "
                    + "`default_user_timeout` INTEGER NOT NULL, `consider_reboot_manipulation` INTEGER NOT NULL, "
                    + "`current_overlay_permission` TEXT, `highest_overlay_permission` TEXT, "
                    + "`current_accessibility_service_permission` INTEGER NOT NULL, `was_accessibility_service_permission` INTEGER NOT NULL, "
                    + "`enable_activity_level_blocking` INTEGER NOT NULL, `q_or_later` INTEGER NOT NULL, "
                    + "`manipulation_flags` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `restricted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `crypt_container_metadata` (`device_id` TEXT NOT NULL, `type` INTEGER NOT NULL, "
                    + "`server_version` TEXT, PRIMARY KEY(`device_id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `user_key` (`user_id` TEXT NOT NULL, `key` BLOB, `last_use` INTEGER NOT NULL, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `crypt_container_key_result` (`request_sequence_id` INTEGER NOT NULL, `device_id` TEXT NOT NULL, "
                    + "`status` INTEGER NOT NULL, PRIMARY KEY(`request_sequence_id`, `device_id`))",
            "CREATE TABLE IF NOT EXISTS `crypt_container_pending_key_request` (`crypt_container_id` INTEGER NOT NULL, "
                    + "`request_time_crypt_container_generation` INTEGER NOT NULL, `request_sequence_id` INTEGER NOT NULL, "
                    + "`request_key` BLOB, PRIMARY KEY(`request_sequence_id`))",
            "CREATE TABLE IF NOT EXISTS `category_network_id` (`category_id` TEXT NOT NULL, `network_item_id` TEXT NOT NULL, "
                    + "`hashed_network_id` TEXT NOT NULL, PRIMARY KEY(`category_id`, `network_item_id`))",
            "CREATE TABLE IF NOT EXISTS `cache_entry` (`row_id` INTEGER NOT NULL, `id` TEXT, `user_id` TEXT, `kind` INTEGER NOT NULL, "
                    + "`payload` BLOB, `generation` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, "
                    + "`etag` TEXT, `status` TEXT NOT NULL, `iv` BLOB, PRIMARY KEY(`row_id`))",
            "CREATE TABLE IF NOT EXISTS `file` (`id` TEXT NOT NULL, `attachment_id` TEXT NOT NULL, `type` TEXT NOT NULL, "
                    + "`size` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`, `attachment_id`))",
            "CREATE TABLE IF NOT EXISTS `file_tag` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`id`, `tag`))",
            "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `text` TEXT NOT NULL, "
                    + "`timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`, `message_id`))",
            "CREATE TABLE IF NOT EXISTS `message_field` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `page` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `etag` TEXT, `title` TEXT, "
                    + "`state` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL DEFAULT 0, `evicted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `queue` (`id` INTEGER NOT NULL, `item` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sync_state` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))"
    };

    /**
     * Names the same tables as TABLES, in the same order. dropAllTables, clearAllTables and the
     * invalidation tracker read only this list, so a table added to TABLES alone would be created
     * but never dropped, cleared or observed.
     */
    private static final String[] TABLE_NAMES = {"device", "user", "crypt_container_metadata", "user_key",
            "crypt_container_key_result", "crypt_container_pending_key_request", "category_network_id", "cache_entry",
            "file", "file_tag", "message", "message_field", "page", "settings", "queue", "sync_state", "profile"};

    /**
     * Field initializers run when Room's builder constructs the database, before it calls init
     * with the configuration. Each DAO therefore gets this object before any connection can be
     * opened, and may use it only later, inside its methods.
     */
    private final DeviceDao deviceDao = new DeviceDaoImpl(this);
    private final UserKeyDao userKeyDao = new UserKeyDaoImpl(this);
    private final KeyResultDao keyResultDao = new KeyResultDaoImpl(this);
    private final PendingKeyRequestDao pendingKeyRequestDao = new PendingKeyRequestDaoImpl(this);
    private final CategoryNetworkDao categoryNetworkDao = new CategoryNetworkDaoImpl(this);
    private final CacheDao cacheDao = new CacheDaoImpl(this);
    private final FileDao fileDao = new FileDaoImpl(this);
    private final MessageDao messageDao = new MessageDaoImpl(this);
    private final ProfileDao profile = new ProfileDaoImpl(this);
    private final SettingsDao settingsDao = new SettingsDaoImpl(this);
    private final QueueDao queueDao = new QueueDaoImpl(this);
    private final SyncStateDao syncStateDao = new SyncStateDaoImpl(this);
    private final PageDao pageDao = new PageDaoImpl(this);
    private final StatusDao statusDao = new StatusDaoImpl(this);
    private final ChangeDao changeDao = new ChangeDaoImpl(this);
    private final ZoneSettingDao zoneSettingDao = new ZoneSettingDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper records version 1 and the identity string in the file on creation and
        // compares the string on each later open. Changing the string alone makes an existing file
        // fail to open with an IllegalStateException.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // No statement in TABLES refers to another table, so the order here carries no
                // dependency.
                for (String sql : TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLE_NAMES) {
                    // Room calls this when it drops the schema, as in a destructive migration; IF
                    // EXISTS lets the loop pass over tables that were never made.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks given to Room's builder and is null when none
                // were added; they run after createAllTables has made every table.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Without these two lines Room counts the database as closed and observed queries
                // never re-run after a write.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }
        }, "app-database-1");
        // A null config.name gives an in-memory database; otherwise it names the file. The helper
        // opens lazily, so none of the delegate methods above run until the first
        // getWritableDatabase or getReadableDatabase.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only writes to the tables
        // in TABLE_NAMES invalidate observed queries.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so a failure at page keeps the rows already
            // deleted from device through message_field.
            super.beginTransaction();
            for (String table : TABLE_NAMES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This sits in finally, so it runs after a rollback too. The checkpoint copies the
            // write-ahead log into the main file, and the cursor is closed at once because only
            // that side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer one the step is skipped and the freed pages stay in the file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Each accessor returns the instance made with the database, so repeated calls give the same
     * DAO object.
     */
    @Override
    public DeviceDao deviceDao() {
        return deviceDao;
    }

    @Override
    public UserKeyDao userKeyDao() {
        return userKeyDao;
    }

    @Override
    public KeyResultDao keyResultDao() {
        return keyResultDao;
    }

    @Override
    public PendingKeyRequestDao pendingKeyRequestDao() {
        return pendingKeyRequestDao;
    }

    @Override
    public CategoryNetworkDao categoryNetworkDao() {
        return categoryNetworkDao;
    }

    /**
     * getCacheDao, getFileDao and getMessageDao implement AppDatabase's Kotlin properties
     * cacheDao, fileDao and messageDao, which is why they keep the get form.
     */
    @Override
    public CacheDao getCacheDao() {
        return cacheDao;
    }

    @Override
    public FileDao getFileDao() {
        return fileDao;
    }

    @Override
    public MessageDao getMessageDao() {
        return messageDao;
    }

    @Override
    public ProfileDao profile() {
        return profile;
    }

    @Override
    public SettingsDao settingsDao() {
        return settingsDao;
    }

    @Override
    public QueueDao queueDao() {
        return queueDao;
    }

    @Override
    public SyncStateDao syncStateDao() {
        return syncStateDao;
    }

    @Override
    public PageDao pageDao() {
        return pageDao;
    }

    @Override
    public StatusDao statusDao() {
        return statusDao;
    }

    @Override
    public ChangeDao changeDao() {
        return changeDao;
    }

    @Override
    public ZoneSettingDao zoneSettingDao() {
        // A further DAO needs an abstract member in AppDatabase, a field above and an accessor
        // like this one.
        return zoneSettingDao;
    }
}
