/*
 * Implements DeviceDao on a RoomDatabase by translating between Device objects and rows of the
 * device table, one column at a time in both directions. Writes take three routes: two entity
 * adapters that bind all 32 columns for a full insert or update, eight shared statements that
 * change one or two columns, and a statement compiled on each call for deleting a list of ids.
 * Reads either block the caller and return at once, or return LiveData or a coroutine Flow whose
 * callable reruns the same bound query each time a listed table changes. The converter fields are
 * shared by the bind code and the cursor readers, so each enum or time value is stored and read
 * back through the same pair of methods. Every blocking write runs in its own transaction and
 * begins with Room's check that it is not being called inside a suspending transaction.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import model.NetworkTime;
import model.Device;
import model.DeviceId;
import model.DeviceIdAndName;
import model.NetworkTimeConverter;
import model.UserType;
import model.UserTypeConverter;
import permission.NotificationAccessConverter;
import permission.NotificationAccessState;
import permission.PermissionConverter;
import permission.PermissionState;
import permission.ProtectionLevel;
import permission.ProtectionLevelConverter;

/**
 * Suppresses the unchecked warnings raised by the raw List, LiveData and Flow return types and by
 * the cast of the ids list to List<String> in deleteByIds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDaoImpl extends DeviceDao {
  // The database that every query, statement and transaction in this class runs against. The
  // adapters and shared statements built in the constructor are tied to it, so one DeviceDaoImpl
  // serves exactly one database instance.
  private final RoomDatabase __db;

  // Binds the 32 columns of a Device plus its id a second time for the WHERE clause. Only update
  // uses it, through handle(), which runs the statement once per entity.
  private final EntityDeletionOrUpdateAdapter<Device> __updateAdapterOfDevice;

  // Binds the 32 columns of a Device in table order. Only insert uses it, and it reuses one
  // compiled statement across calls.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // One converter instance per stored type. The bind code calls toStored and every row reader
  // calls fromStored on the same instance, so whatever text a write produces is the text the reads
  // expect.
  private final NetworkTimeConverter __networkTimeConverter = new NetworkTimeConverter();

  // Serves two columns, current_protection_level and highest_permission_level, which therefore
  // share one stored text form.
  private final ProtectionLevelConverter __protectionLevelConverter = new ProtectionLevelConverter();

  // Serves four columns: current and highest usage stats permission and current and highest
  // overlay permission. A change to its stored text affects all four columns and any rows already
  // written.
  private final PermissionConverter __permissionConverter = new PermissionConverter();

  // Serves current_notification_access_permission and highest_notification_access_permission, both
  // on write and on read.
  private final NotificationAccessConverter __notificationAccessConverter = new NotificationAccessConverter();

  // Used only in flowAll, to turn the joined user.type text into a UserType. No write in this
  // class goes through it.
  private final UserTypeConverter __userTypeConverter = new UserTypeConverter();

  // Sets current_user_id and resets is_user_kept_signed_in in one statement, so the two columns
  // always change together and no reader can see one without the other.
  private final SharedSQLiteStatement __preparedStmtOfCurrentUserIdUpdate;

  // Sets default_user and resets is_user_kept_signed_in in one statement, the same pairing as the
  // current user update.
  private final SharedSQLiteStatement __preparedStmtOfDefaultUserUpdate;

  // Changes apps_version for one device chosen by id; used by updateAppsVersion.
  private final SharedSQLiteStatement __preparedStmtOfAppsVersionUpdate;

  // Has no WHERE clause, so one execution rewrites apps_version on every device row at once.
  private final SharedSQLiteStatement __preparedStmtOfAppsVersionClear;

  // Stores converted network time text for one device; updateNetworkTime converts before binding.
  private final SharedSQLiteStatement __preparedStmtOfNetworkTimeUpdate;

  // Renames one device; the only shared statement whose row count is returned to the caller.
  private final SharedSQLiteStatement __preparedStmtOfDeviceNameUpdate;

  // Selects rows by current_user_id rather than by device id, so one execution can touch several
  // devices.
  private final SharedSQLiteStatement __preparedStmtOfCurrentUserClear;

  // Writes only the kept-signed-in flag for one device, leaving the user columns unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUserKeptSignedInUpdate;

  // Builds the two adapters and eight shared statements once. Each of them only stores its SQL
  // text here; the statement is compiled the first time it is acquired, so constructing the DAO
  // does no database work.
  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL and the bind logic; the library class compiles,
    // reuses and executes the statement.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a row that breaks a constraint, for example one that repeats an
        // existing id key, fail with an exception and undoes only that statement. The column list
        // fixes the bind positions: id is 1, added_at is 4, manipulation_flags is 32, and bind()
        // below must follow the same order.
        return "INSERT OR ABORT INTO `device` (`id`,`name`,`model`,`added_at`,`current_user_id`,`apps_version`,`network_time`,`current_protection_level`,`highest_permission_level`,`current_usage_stats_permission`,`highest_usage_stats_permission`,`current_notification_access_permission`,`highest_notification_access_permission`,`current_app_version`,`highest_app_version`,`tried_disabling_device_admin`,`did_reboot`,`had_manipulation`,`had_manipulation_flags`,`did_report_uninstall`,`is_user_kept_signed_in`,`show_device_connected`,`default_user`,`default_user_timeout`,`consider_reboot_manipulation`,`current_overlay_permission`,`highest_overlay_permission`,`current_accessibility_service_permission`,`was_accessibility_service_permission`,`enable_activity_level_blocking`,`q_or_later`,`manipulation_flags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per inserted Device; every position from 1 to 32 is bound on each call, so no
      // value from a previous insert can remain in the reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Nullable text columns go through an explicit null test because the platform's bindString
        // throws on a null value; a null getter result is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        // added_at comes from a primitive long getter, so it has no null path and is always bound
        // as a number.
        stmt.bindLong(4, value.getAddedAt());
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentUserId());
        }
        if (value.getAppsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppsVersion());
        }
        // The null test runs on the converted text, not on the NetworkTime itself, so a converter
        // that turns some values into null still produces a NULL column instead of an exception.
        final String _tmp = __networkTimeConverter.toStored(value.getNetworkTime());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The same protection level converter feeds positions 8 and 9; the getter names differ,
        // but both values are stored in one text form.
        final String _tmp_1 = __protectionLevelConverter.toStored(value.getCurrentProtectionLevel());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __protectionLevelConverter.toStored(value.getHighestPermissionLevel());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // Positions 10 and 11 hold usage stats permission states as converted text; the same
        // converter is used again at 26 and 27 for the overlay permissions.
        final String _tmp_3 = __permissionConverter.toStored(value.getCurrentUsageStatsPermission());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __permissionConverter.toStored(value.getHighestUsageStatsPermission());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // Notification access states at positions 12 and 13 use their own converter, so their
        // stored text need not match the permission columns.
        final String _tmp_5 = __notificationAccessConverter.toStored(value.getCurrentNotificationAccessPermission());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __notificationAccessConverter.toStored(value.getHighestNotificationAccessPermission());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // current and highest app version are bound as numbers through bindLong; the readers take
        // them back with getInt.
        stmt.bindLong(14, value.getCurrentAppVersion());
        stmt.bindLong(15, value.getHighestAppVersion());
        final int _tmp_7;
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, so only these two values are ever written here.
        _tmp_7 = value.isTriedDisablingDeviceAdmin() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isDidReboot() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isHadManipulation() ? 1 : 0;
        stmt.bindLong(18, _tmp_9);
        // The flags value is stored as a raw long with no conversion, unlike the boolean at
        // position 18 before it.
        stmt.bindLong(19, value.getHadManipulationFlags());
        final int _tmp_10;
        _tmp_10 = value.isDidReportUninstall() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isUserKeptSignedIn() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isShowDeviceConnected() ? 1 : 0;
        stmt.bindLong(22, _tmp_12);
        // default_user is nullable text like the id and name columns; a null default user is
        // stored as SQL NULL.
        if (value.getDefaultUser() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDefaultUser());
        }
        // default_user_timeout is a primitive number and is always bound, zero included.
        stmt.bindLong(24, value.getDefaultUserTimeout());
        final int _tmp_13;
        _tmp_13 = value.isConsiderRebootManipulation() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        // The overlay permissions reuse the usage stats converter, so all four PermissionState
        // columns share one stored form.
        final String _tmp_14 = __permissionConverter.toStored(value.getCurrentOverlayPermission());
        if (_tmp_14 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_14);
        }
        final String _tmp_15 = __permissionConverter.toStored(value.getHighestOverlayPermission());
        if (_tmp_15 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_15);
        }
        // Positions 28 through 31 are four more booleans stored as 1 or 0, in the order of the
        // column list.
        final int _tmp_16;
        _tmp_16 = value.isCurrentAccessibilityServicePermission() ? 1 : 0;
        stmt.bindLong(28, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isWasAccessibilityServicePermission() ? 1 : 0;
        stmt.bindLong(29, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isEnableActivityLevelBlocking() ? 1 : 0;
        stmt.bindLong(30, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isQOrLater() ? 1 : 0;
        stmt.bindLong(31, _tmp_19);
        // Position 32 must stay the last bind and match the final name in the column list; the
        // statement has exactly 32 placeholders.
        stmt.bindLong(32, value.getManipulationFlags());
      }
    };
    // The update adapter mirrors the insert adapter position for position, then adds the key for
    // the WHERE clause.
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // SET assigns every column, id included, and WHERE matches on the id bound at position 33.
        // Because both receive the same id, the key never changes. A Device whose id matches no
        // row updates nothing and raises no error; OR ABORT makes a constraint violation fail the
        // statement.
        return "UPDATE OR ABORT `device` SET `id` = ?,`name` = ?,`model` = ?,`added_at` = ?,`current_user_id` = ?,`apps_version` = ?,`network_time` = ?,`current_protection_level` = ?,`highest_permission_level` = ?,`current_usage_stats_permission` = ?,`highest_usage_stats_permission` = ?,`current_notification_access_permission` = ?,`highest_notification_access_permission` = ?,`current_app_version` = ?,`highest_app_version` = ?,`tried_disabling_device_admin` = ?,`did_reboot` = ?,`had_manipulation` = ?,`had_manipulation_flags` = ?,`did_report_uninstall` = ?,`is_user_kept_signed_in` = ?,`show_device_connected` = ?,`default_user` = ?,`default_user_timeout` = ?,`consider_reboot_manipulation` = ?,`current_overlay_permission` = ?,`highest_overlay_permission` = ?,`current_accessibility_service_permission` = ?,`was_accessibility_service_permission` = ?,`enable_activity_level_blocking` = ?,`q_or_later` = ?,`manipulation_flags` = ? WHERE `id` = ?";
      }

      // Must bind 33 values: the 32 assignments in insert order followed by the WHERE id.
      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Positions 1 to 32 repeat the insert binding exactly; a column added to one adapter has
        // to be added at the same position in the other and in both column lists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        stmt.bindLong(4, value.getAddedAt());
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentUserId());
        }
        if (value.getAppsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppsVersion());
        }
        // network_time goes through the same converter as on insert, so an update cannot change
        // the stored format of an unchanged value.
        final String _tmp = __networkTimeConverter.toStored(value.getNetworkTime());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __protectionLevelConverter.toStored(value.getCurrentProtectionLevel());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __protectionLevelConverter.toStored(value.getHighestPermissionLevel());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = __permissionConverter.toStored(value.getCurrentUsageStatsPermission());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __permissionConverter.toStored(value.getHighestUsageStatsPermission());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __notificationAccessConverter.toStored(value.getCurrentNotificationAccessPermission());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __notificationAccessConverter.toStored(value.getHighestNotificationAccessPermission());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // App versions are written in full on every update, so a caller that read a Device,
        // changed one field and passed it back keeps all other columns as read.
        stmt.bindLong(14, value.getCurrentAppVersion());
        stmt.bindLong(15, value.getHighestAppVersion());
        final int _tmp_7;
        _tmp_7 = value.isTriedDisablingDeviceAdmin() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isDidReboot() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isHadManipulation() ? 1 : 0;
        stmt.bindLong(18, _tmp_9);
        stmt.bindLong(19, value.getHadManipulationFlags());
        final int _tmp_10;
        _tmp_10 = value.isDidReportUninstall() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isUserKeptSignedIn() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isShowDeviceConnected() ? 1 : 0;
        stmt.bindLong(22, _tmp_12);
        if (value.getDefaultUser() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDefaultUser());
        }
        stmt.bindLong(24, value.getDefaultUserTimeout());
        final int _tmp_13;
        _tmp_13 = value.isConsiderRebootManipulation() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        // Overlay permissions at 26 and 27, again through the usage stats converter.
        final String _tmp_14 = __permissionConverter.toStored(value.getCurrentOverlayPermission());
        if (_tmp_14 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_14);
        }
        final String _tmp_15 = __permissionConverter.toStored(value.getHighestOverlayPermission());
        if (_tmp_15 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = value.isCurrentAccessibilityServicePermission() ? 1 : 0;
        stmt.bindLong(28, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isWasAccessibilityServicePermission() ? 1 : 0;
        stmt.bindLong(29, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isEnableActivityLevelBlocking() ? 1 : 0;
        stmt.bindLong(30, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isQOrLater() ? 1 : 0;
        stmt.bindLong(31, _tmp_19);
        stmt.bindLong(32, value.getManipulationFlags());
        // Position 33 feeds WHERE `id` = ?. Example: a Device with id "d1" binds "d1" at 1 and at
        // 33, so row d1 is rewritten with its own id. A null id binds NULL here, and id = NULL is
        // never true in SQL, so no row is touched.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    // Each shared statement hands out its cached compiled statement on acquire(), or a new one if
    // another caller still holds it, and takes it back on release(). Callers must release in a
    // finally block or the cached statement stays marked as in use.
    this.__preparedStmtOfCurrentUserIdUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing the current user always resets is_user_kept_signed_in to 0 for that device; the
        // flag is cleared in the same UPDATE, not in a second statement.
        final String _query = "UPDATE device SET current_user_id = ?, is_user_kept_signed_in = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDefaultUserUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing the default user resets is_user_kept_signed_in to 0 as well, in the same row
        // update.
        final String _query = "UPDATE device SET default_user = ?, is_user_kept_signed_in = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAppsVersionUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new apps_version first, then the device id.
        final String _query = "UPDATE device SET apps_version = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAppsVersionClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no placeholders and no WHERE clause, nothing is bound and every row receives the
        // same literal.
        final String _query = "UPDATE device SET apps_version = \"\"";
        return _query;
      }
    };
    this.__preparedStmtOfNetworkTimeUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The network time placeholder comes first and the id second; updateNetworkTime binds in
        // that order.
        final String _query = "UPDATE device SET network_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeviceNameUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name placeholder comes first and the id second, matching the bind order in
        // updateName.
        final String _query = "UPDATE device SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCurrentUserClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by the current user value, not by device id, so every device holding that user
        // at once gets the literal written into current_user_id and its kept-signed-in flag reset
        // to 0.
        final String _query = "UPDATE device SET current_user_id = \"\", is_user_kept_signed_in = 0 WHERE current_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUserKeptSignedInUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is bound as 1 or 0 by setUserKeptSignedIn, so only those two values are written
        // here.
        final String _query = "UPDATE device SET is_user_kept_signed_in = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs the full-row update in its own transaction. handle() binds the Device, executes the
  // statement and returns the changed row count, which this method drops, so callers cannot tell
  // whether a row was found.
  @Override
  public void update(final Device device) {
    // Room's check that this blocking call is not being made from inside a suspending transaction;
    // it throws instead of letting the call run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __updateAdapterOfDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when the statement
      // throws; without it the connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts one Device inside its own transaction. A constraint failure from INSERT OR ABORT
  // leaves setTransactionSuccessful uncalled, so endTransaction rolls back and the exception
  // reaches the caller.
  @Override
  public void insert(final Device device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows executeUpdateDelete changed: 1 when a device has the given id and 0
  // when none does or when id is null. The statement is bound before the transaction opens and
  // released after it closes.
  @Override
  public int updateName(final String id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeviceNameUpdate.acquire();
    // Bind order follows the SQL: the name at 1 and the id at 2. Example: updateName("d1",
    // "Tablet") sets name to Tablet on row d1 and returns 1.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      // The count is taken inside the transaction and returned only after finally has ended the
      // transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement goes back
      // for reuse even when the update throws.
      __preparedStmtOfDeviceNameUpdate.release(_stmt);
    }
  }

  // Sets current_user_id on the device with the given id and resets its kept-signed-in flag.
  @Override
  public void updateCurrentUserId(final String id, final String currentUserId) {
    // Same check as the other blocking writes, made before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCurrentUserIdUpdate.acquire();
    // The new user binds at 1 and the device id at 2; swapping them would write the device id into
    // current_user_id. Example: updateCurrentUserId("d1", "u7") sets row d1 to current user u7 and
    // its kept-signed-in flag to 0.
    if (currentUserId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, currentUserId);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      // The changed row count is dropped; no error is raised when the id matches no device.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCurrentUserIdUpdate.release(_stmt);
    }
  }

  // Clears the current user on every device whose current_user_id equals the argument and resets
  // their kept-signed-in flag.
  @Override
  public void clearCurrentUser(final String currentUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCurrentUserClear.acquire();
    // A null argument binds NULL, and current_user_id = NULL matches no row, so nothing is
    // cleared; devices whose current user is already NULL are not touched.
    if (currentUserId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, currentUserId);
    }
    __db.beginTransaction();
    try {
      // Example: if devices d1 and d2 both hold user u7, clearCurrentUser("u7") changes both rows
      // in this single execution.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCurrentUserClear.release(_stmt);
    }
  }

  // Sets only is_user_kept_signed_in on one device, unlike the user updates, which reset it as a
  // side effect.
  @Override
  public void setUserKeptSignedIn(final String id, final boolean keptSignedIn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUserKeptSignedInUpdate.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the same encoding the readers decode with != 0.
    final int _tmp = keptSignedIn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id binds NULL, which matches no device, so the call has no effect.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUserKeptSignedInUpdate.release(_stmt);
    }
  }

  // Sets default_user on one device and, in the same statement, resets is_user_kept_signed_in to
  // 0, so changing the default user also drops the kept-signed-in flag.
  @Override
  public void updateDefaultUser(final String id, final String defaultUser) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDefaultUserUpdate.acquire();
    // A null defaultUser stores SQL NULL in default_user rather than failing.
    if (defaultUser == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, defaultUser);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDefaultUserUpdate.release(_stmt);
    }
  }

  // Sets apps_version for one device by id inside its own transaction; a null appsVersion stores
  // NULL.
  @Override
  public void updateAppsVersion(final String id, final String appsVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppsVersionUpdate.acquire();
    if (appsVersion == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appsVersion);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      // The id binds at 2 to match WHERE id = ?; a null id updates nothing.
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAppsVersionUpdate.release(_stmt);
    }
  }

  // Rewrites apps_version on every device in one statement and one transaction. Nothing is bound,
  // so the acquired statement runs as compiled.
  @Override
  public void clearAppsVersions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAppsVersionClear.acquire();
    __db.beginTransaction();
    try {
      // Every row in the table is changed, however many devices there are; an empty table changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAppsVersionClear.release(_stmt);
    }
  }

  // Writes networkTime into network_time through the same converter readers use, so the stored
  // text is what fromStored expects. A null converter result stores NULL.
  @Override
  public void updateNetworkTime(final String id, final NetworkTime networkTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNetworkTimeUpdate.acquire();
    // Conversion runs before the transaction opens, and its result is bound at 1 with the device
    // id at 2.
    final String _tmp = __networkTimeConverter.toStored(networkTime);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNetworkTimeUpdate.release(_stmt);
    }
  }

  // Returns LiveData that reruns the count whenever device or user changes. Naming both tables to
  // the invalidation tracker matters: naming only device would leave the count stale after a
  // user's type changes.
  @Override
  public LiveData observeChildDeviceCount() {
    // The inner JOIN drops devices whose current_user_id matches no user row, and the WHERE keeps
    // only users whose type matches child. Example: three devices, two held by child users and one
    // with no current user, give a count of 2.
    final String _sql = "SELECT COUNT(*) FROM device JOIN user ON (device.current_user_id = user.id) WHERE user.type = \"child\"";
    // Acquired once here and reused by every rerun of the callable, so it has no arguments to
    // rebind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query callable is not wrapped in a transaction; each rerun is a single plain
    // read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device","user"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds and the
          // value is 0 rather than null when nothing matches.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must live on for later reruns.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when the garbage collector finalizes the
      // callable, not when observers detach, because any later invalidation reruns call() with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every device row as a list of Device sorted by id, recomputed after each change to the
  // device table.
  @Override
  public LiveData observeAll() {
    // ORDER BY id keeps list positions stable across emissions; getAll and getPage read the same
    // columns with no ORDER BY.
    final String _sql = "SELECT * FROM device ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if a named column is absent from the result, so a dropped
          // or renamed column fails loudly instead of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
          final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
          final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
          final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
          final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
          final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
          final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
          final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
          final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
          final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
          final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
          final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
          final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
          final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
          final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
          final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
          final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
          final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
          final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
          final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
          final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
          final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
          final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
          final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
          final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
          final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
          final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final String _tmpId;
            // Each text column gets an isNull test so a NULL value reaches the Device as a Java
            // null rather than through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final long _tmpAddedAt;
            // added_at is read as a number with no isNull test, matching the primitive field it
            // fills.
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpAppsVersion;
            if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
              _tmpAppsVersion = null;
            } else {
              _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
            }
            final NetworkTime _tmpNetworkTime;
            // fromStored receives null for a NULL column, so whatever it returns for null becomes
            // the Device field.
            _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
            }
            final ProtectionLevel _tmpCurrentProtectionLevel;
            _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
            }
            final ProtectionLevel _tmpHighestPermissionLevel;
            _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
            }
            final PermissionState _tmpCurrentUsageStatsPermission;
            _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
            }
            final PermissionState _tmpHighestUsageStatsPermission;
            _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
            }
            final NotificationAccessState _tmpCurrentNotificationAccessPermission;
            _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
            }
            final NotificationAccessState _tmpHighestNotificationAccessPermission;
            _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
            final int _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
            final int _tmpHighestAppVersion;
            _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
            final boolean _tmpTriedDisablingDeviceAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
            // Any non-zero stored value reads as true. Example: 1 gives true, 0 gives false, and 2
            // would also give true.
            _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
            final boolean _tmpDidReboot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
            _tmpDidReboot = _tmp_8 != 0;
            final boolean _tmpHadManipulation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
            _tmpHadManipulation = _tmp_9 != 0;
            final long _tmpHadManipulationFlags;
            // had_manipulation_flags comes back as a long unchanged, the reverse of the raw
            // bindLong on write.
            _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
            final boolean _tmpDidReportUninstall;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
            _tmpDidReportUninstall = _tmp_10 != 0;
            final boolean _tmpUserKeptSignedIn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
            _tmpUserKeptSignedIn = _tmp_11 != 0;
            final boolean _tmpShowDeviceConnected;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
            _tmpShowDeviceConnected = _tmp_12 != 0;
            final String _tmpDefaultUser;
            if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
              _tmpDefaultUser = null;
            } else {
              _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
            }
            final int _tmpDefaultUserTimeout;
            // default_user_timeout is read with getInt, so only values that fit an int come back
            // unchanged.
            _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
            final boolean _tmpConsiderRebootManipulation;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
            _tmpConsiderRebootManipulation = _tmp_13 != 0;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
            }
            final PermissionState _tmpCurrentOverlayPermission;
            _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
            }
            final PermissionState _tmpHighestOverlayPermission;
            _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
            final boolean _tmpCurrentAccessibilityServicePermission;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
            _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
            final boolean _tmpWasAccessibilityServicePermission;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
            _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
            final boolean _tmpEnableActivityLevelBlocking;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
            _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
            final boolean _tmpQOrLater;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
            _tmpQOrLater = _tmp_19 != 0;
            final long _tmpManipulationFlags;
            _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
            // Arguments must follow the constructor's parameter order. Neighboring parameters of
            // the same type, such as currentAppVersion and highestAppVersion, would compile if
            // swapped and silently exchange their values.
            _item = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a converter throws while building a
          // row.
          _cursor.close();
        }
      }

      // Same deferred release as the other observed queries: the callable may run again until it
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every device row into a list of Device. It runs the query once, so it
  // releases its statement in finally rather than leaving that to a finalizer.
  @Override
  public List getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs after acquiring the statement; if it throws, the method exits before the try
    // block.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
      final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
      final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
      final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
      final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
      final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
      final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
      final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
      final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
      final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
      final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
      final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
      final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
      final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
      final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
      final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
      final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
      final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
      final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
      final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
      final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
      final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
      final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
      final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
      final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
      final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
      final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
      final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
      // Capacity equals the row count, so the loop never grows the list; zero rows yield an empty
      // list.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final long _tmpAddedAt;
        // added_at is copied as a long; the other numeric reads in this loop use getInt or getLong
        // to match each field's type.
        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        final String _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
        }
        final String _tmpAppsVersion;
        if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
          _tmpAppsVersion = null;
        } else {
          _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
        }
        final NetworkTime _tmpNetworkTime;
        // A converter that throws here aborts the whole read; finally still closes the cursor and
        // releases the statement.
        _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
        }
        final ProtectionLevel _tmpCurrentProtectionLevel;
        _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
        }
        final ProtectionLevel _tmpHighestPermissionLevel;
        _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
        }
        final PermissionState _tmpCurrentUsageStatsPermission;
        _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
        }
        final PermissionState _tmpHighestUsageStatsPermission;
        _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
        }
        final NotificationAccessState _tmpCurrentNotificationAccessPermission;
        _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
        }
        final NotificationAccessState _tmpHighestNotificationAccessPermission;
        _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
        final int _tmpCurrentAppVersion;
        // App versions are read with getInt, matching the int fields in the Device constructor.
        _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
        final int _tmpHighestAppVersion;
        _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
        final boolean _tmpTriedDisablingDeviceAdmin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
        _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
        final boolean _tmpDidReboot;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
        _tmpDidReboot = _tmp_8 != 0;
        final boolean _tmpHadManipulation;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
        _tmpHadManipulation = _tmp_9 != 0;
        final long _tmpHadManipulationFlags;
        // The flags column is the one long besides added_at and manipulation_flags.
        _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
        final boolean _tmpDidReportUninstall;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
        _tmpDidReportUninstall = _tmp_10 != 0;
        final boolean _tmpUserKeptSignedIn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
        _tmpUserKeptSignedIn = _tmp_11 != 0;
        final boolean _tmpShowDeviceConnected;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
        _tmpShowDeviceConnected = _tmp_12 != 0;
        final String _tmpDefaultUser;
        if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
          _tmpDefaultUser = null;
        } else {
          _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
        }
        final int _tmpDefaultUserTimeout;
        _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
        final boolean _tmpConsiderRebootManipulation;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
        _tmpConsiderRebootManipulation = _tmp_13 != 0;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
        }
        final PermissionState _tmpCurrentOverlayPermission;
        // Overlay permissions use the same converter as the usage stats permissions read above.
        _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
        }
        final PermissionState _tmpHighestOverlayPermission;
        _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
        final boolean _tmpCurrentAccessibilityServicePermission;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
        _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
        final boolean _tmpWasAccessibilityServicePermission;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
        _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
        final boolean _tmpEnableActivityLevelBlocking;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
        _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
        final boolean _tmpQOrLater;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
        _tmpQOrLater = _tmp_19 != 0;
        final long _tmpManipulationFlags;
        _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
        // A Device is built and added for each row; the loop ends when moveToNext returns false
        // after the last row.
        _item = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release happens here because the statement is used exactly once; the observed readers
      // defer this step to finalize.
      _statement.release();
    }
  }

  // Returns a coroutine Flow of DeviceWithCurrentUser that reruns the join after any change to
  // device or user. Each element pairs a Device with the name and type of its current user.
  @Override
  public Flow flowAll() {
    // LEFT JOIN keeps devices that have no current user, or whose current_user_id matches no user
    // row, with current_user_name and current_user_type as NULL. The aliases keep user.name from
    // colliding with the device's own name column, so "name" below still reads device.name.
    final String _sql = "SELECT device.*, user.name AS current_user_name, user.type AS current_user_type FROM device LEFT JOIN user ON (user.id = device.current_user_id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing user as well as device makes a rename or type change of a user reach collectors, not
    // just changes to devices.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device","user"}, new Callable<List<DeviceWithCurrentUser>>() {
      @Override
      public List<DeviceWithCurrentUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
          final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
          final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
          final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
          final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
          final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
          final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
          final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
          final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
          final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
          final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
          final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
          final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
          final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
          final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
          final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
          final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
          final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
          final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
          final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
          final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
          final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
          final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
          final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
          final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
          final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
          final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
          // The two joined columns are found by their aliases; they fill the wrapper, not the
          // Device.
          final int _cursorIndexOfCurrentUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_name");
          final int _cursorIndexOfCurrentUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_type");
          final List<DeviceWithCurrentUser> _result = new ArrayList<DeviceWithCurrentUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceWithCurrentUser _item;
            final String _tmpCurrentUserNameSql;
            // The user fields are read before the device fields; order is free because every read
            // uses an index fixed before the loop.
            if (_cursor.isNull(_cursorIndexOfCurrentUserName)) {
              _tmpCurrentUserNameSql = null;
            } else {
              _tmpCurrentUserNameSql = _cursor.getString(_cursorIndexOfCurrentUserName);
            }
            final String _tmpCurrentUserTypeSql;
            if (_cursor.isNull(_cursorIndexOfCurrentUserType)) {
              _tmpCurrentUserTypeSql = null;
            } else {
              _tmpCurrentUserTypeSql = _cursor.getString(_cursorIndexOfCurrentUserType);
            }
            final UserType _tmpCurrentUserType;
            // For a device without a matching user, fromStored receives null, and its result
            // becomes the wrapper's type.
            _tmpCurrentUserType = __userTypeConverter.fromStored(_tmpCurrentUserTypeSql);
            final Device _tmpDevice;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpAppsVersion;
            if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
              _tmpAppsVersion = null;
            } else {
              _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
            }
            final NetworkTime _tmpNetworkTime;
            // From here the Device is built exactly as in the plain table readers, from the
            // device.* columns of the joined row.
            _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
            }
            final ProtectionLevel _tmpCurrentProtectionLevel;
            _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
            }
            final ProtectionLevel _tmpHighestPermissionLevel;
            _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
            }
            final PermissionState _tmpCurrentUsageStatsPermission;
            _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
            }
            final PermissionState _tmpHighestUsageStatsPermission;
            _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
            }
            final NotificationAccessState _tmpCurrentNotificationAccessPermission;
            _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
            }
            final NotificationAccessState _tmpHighestNotificationAccessPermission;
            _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
            final int _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
            final int _tmpHighestAppVersion;
            _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
            final boolean _tmpTriedDisablingDeviceAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
            _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
            final boolean _tmpDidReboot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
            _tmpDidReboot = _tmp_8 != 0;
            final boolean _tmpHadManipulation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
            _tmpHadManipulation = _tmp_9 != 0;
            final long _tmpHadManipulationFlags;
            _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
            final boolean _tmpDidReportUninstall;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
            _tmpDidReportUninstall = _tmp_10 != 0;
            final boolean _tmpUserKeptSignedIn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
            _tmpUserKeptSignedIn = _tmp_11 != 0;
            final boolean _tmpShowDeviceConnected;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
            _tmpShowDeviceConnected = _tmp_12 != 0;
            final String _tmpDefaultUser;
            if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
              _tmpDefaultUser = null;
            } else {
              _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
            }
            final int _tmpDefaultUserTimeout;
            _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
            final boolean _tmpConsiderRebootManipulation;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
            _tmpConsiderRebootManipulation = _tmp_13 != 0;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
            }
            final PermissionState _tmpCurrentOverlayPermission;
            _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
            }
            final PermissionState _tmpHighestOverlayPermission;
            _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
            final boolean _tmpCurrentAccessibilityServicePermission;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
            _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
            final boolean _tmpWasAccessibilityServicePermission;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
            _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
            final boolean _tmpEnableActivityLevelBlocking;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
            _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
            final boolean _tmpQOrLater;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
            _tmpQOrLater = _tmp_19 != 0;
            final long _tmpManipulationFlags;
            _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
            // The Device gets only device columns; the joined name and type never enter it.
            _tmpDevice = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
            // The wrapper holds the Device plus the joined name and type; the name stays null for
            // devices with no matching user.
            _item = new DeviceWithCurrentUser(_tmpDevice,_tmpCurrentUserNameSql,_tmpCurrentUserType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission; the statement is kept for the next
          // rerun.
          _cursor.close();
        }
      }

      // As with the LiveData readers, the statement lives until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData holding the device with the given id, or null. The id is bound once, before
  // the LiveData exists, so every rerun queries the same device.
  @Override
  public LiveData observeById(final String id) {
    final String _sql = "SELECT * FROM device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true, so this LiveData only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only the device table is tracked, so a change to any device row, not just this one, reruns
    // the query and emits again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
          final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
          final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
          final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
          final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
          final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
          final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
          final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
          final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
          final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
          final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
          final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
          final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
          final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
          final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
          final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
          final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
          final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
          final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
          final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
          final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
          final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
          final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
          final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
          final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
          final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
          final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
          final Device _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpAppsVersion;
            if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
              _tmpAppsVersion = null;
            } else {
              _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
            }
            final NetworkTime _tmpNetworkTime;
            // Each converted column follows the same pattern: read text or null, then pass it to
            // fromStored.
            _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
            }
            final ProtectionLevel _tmpCurrentProtectionLevel;
            _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
            }
            final ProtectionLevel _tmpHighestPermissionLevel;
            _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
            }
            final PermissionState _tmpCurrentUsageStatsPermission;
            _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
            }
            final PermissionState _tmpHighestUsageStatsPermission;
            _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
            }
            final NotificationAccessState _tmpCurrentNotificationAccessPermission;
            _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
            }
            final NotificationAccessState _tmpHighestNotificationAccessPermission;
            _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
            final int _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
            final int _tmpHighestAppVersion;
            _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
            final boolean _tmpTriedDisablingDeviceAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
            _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
            final boolean _tmpDidReboot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
            _tmpDidReboot = _tmp_8 != 0;
            final boolean _tmpHadManipulation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
            _tmpHadManipulation = _tmp_9 != 0;
            final long _tmpHadManipulationFlags;
            _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
            final boolean _tmpDidReportUninstall;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
            _tmpDidReportUninstall = _tmp_10 != 0;
            final boolean _tmpUserKeptSignedIn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
            _tmpUserKeptSignedIn = _tmp_11 != 0;
            final boolean _tmpShowDeviceConnected;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
            _tmpShowDeviceConnected = _tmp_12 != 0;
            final String _tmpDefaultUser;
            if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
              _tmpDefaultUser = null;
            } else {
              _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
            }
            final int _tmpDefaultUserTimeout;
            _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
            final boolean _tmpConsiderRebootManipulation;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
            _tmpConsiderRebootManipulation = _tmp_13 != 0;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
            }
            final PermissionState _tmpCurrentOverlayPermission;
            _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
            }
            final PermissionState _tmpHighestOverlayPermission;
            _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
            final boolean _tmpCurrentAccessibilityServicePermission;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
            _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
            final boolean _tmpWasAccessibilityServicePermission;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
            _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
            final boolean _tmpEnableActivityLevelBlocking;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
            _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
            final boolean _tmpQOrLater;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
            _tmpQOrLater = _tmp_19 != 0;
            final long _tmpManipulationFlags;
            _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
            // The single Device is built from the first row only.
            _result = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
          } else {
            // Emits null when no device has the id, for example after that device is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of observeById with the same null behavior; it emits again after any change to the
  // device table, even to rows with other ids, because tracking is per table.
  @Override
  public Flow flowById(final String id) {
    final String _sql = "SELECT * FROM device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens once, when the Flow is created; collectors cannot change the id afterwards.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike flowAll, only device is listed, since no other table is read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
          final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
          final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
          final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
          final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
          final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
          final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
          final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
          final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
          final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
          final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
          final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
          final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
          final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
          final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
          final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
          final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
          final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
          final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
          final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
          final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
          final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
          final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
          final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
          final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
          final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
          final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
          final Device _result;
          // If the cursor is empty, moveToFirst returns false and the Flow emits null instead of
          // failing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpAppsVersion;
            if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
              _tmpAppsVersion = null;
            } else {
              _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
            }
            final NetworkTime _tmpNetworkTime;
            // The stored network time text is turned back into a NetworkTime through the same
            // converter updateNetworkTime writes with.
            _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
            }
            final ProtectionLevel _tmpCurrentProtectionLevel;
            _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
            }
            final ProtectionLevel _tmpHighestPermissionLevel;
            _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
            }
            final PermissionState _tmpCurrentUsageStatsPermission;
            _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
            }
            final PermissionState _tmpHighestUsageStatsPermission;
            _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
            }
            final NotificationAccessState _tmpCurrentNotificationAccessPermission;
            _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
            }
            final NotificationAccessState _tmpHighestNotificationAccessPermission;
            _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
            final int _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
            final int _tmpHighestAppVersion;
            _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
            final boolean _tmpTriedDisablingDeviceAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
            _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
            final boolean _tmpDidReboot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
            _tmpDidReboot = _tmp_8 != 0;
            final boolean _tmpHadManipulation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
            _tmpHadManipulation = _tmp_9 != 0;
            final long _tmpHadManipulationFlags;
            _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
            final boolean _tmpDidReportUninstall;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
            _tmpDidReportUninstall = _tmp_10 != 0;
            final boolean _tmpUserKeptSignedIn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
            _tmpUserKeptSignedIn = _tmp_11 != 0;
            final boolean _tmpShowDeviceConnected;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
            _tmpShowDeviceConnected = _tmp_12 != 0;
            final String _tmpDefaultUser;
            if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
              _tmpDefaultUser = null;
            } else {
              _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
            }
            final int _tmpDefaultUserTimeout;
            _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
            final boolean _tmpConsiderRebootManipulation;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
            _tmpConsiderRebootManipulation = _tmp_13 != 0;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
            }
            final PermissionState _tmpCurrentOverlayPermission;
            _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
            }
            final PermissionState _tmpHighestOverlayPermission;
            _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
            final boolean _tmpCurrentAccessibilityServicePermission;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
            _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
            final boolean _tmpWasAccessibilityServicePermission;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
            _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
            final boolean _tmpEnableActivityLevelBlocking;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
            _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
            final boolean _tmpQOrLater;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
            _tmpQOrLater = _tmp_19 != 0;
            final long _tmpManipulationFlags;
            _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
            _result = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
          } else {
            // A missing device yields a null emission, so collectors must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission; the statement is released only in finalize
          // below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one device by id; returns null when no row matches or when id is null, and
  // releases its statement in finally.
  @Override
  public Device findById(final String id) {
    final String _sql = "SELECT * FROM device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the query matches nothing and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding; it only guards against calling this blocking read inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
      final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
      final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
      final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
      final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
      final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
      final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
      final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
      final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
      final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
      final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
      final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
      final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
      final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
      final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
      final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
      final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
      final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
      final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
      final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
      final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
      final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
      final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
      final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
      final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
      final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
      final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
      final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
      final Device _result;
      // Reads at most the first row; an empty cursor leads to the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final long _tmpAddedAt;
        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        final String _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
        }
        final String _tmpAppsVersion;
        if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
          _tmpAppsVersion = null;
        } else {
          _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
        }
        final NetworkTime _tmpNetworkTime;
        _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
        }
        final ProtectionLevel _tmpCurrentProtectionLevel;
        _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
        }
        final ProtectionLevel _tmpHighestPermissionLevel;
        _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
        }
        final PermissionState _tmpCurrentUsageStatsPermission;
        _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
        }
        final PermissionState _tmpHighestUsageStatsPermission;
        _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
        }
        final NotificationAccessState _tmpCurrentNotificationAccessPermission;
        _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
        }
        final NotificationAccessState _tmpHighestNotificationAccessPermission;
        _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
        final int _tmpCurrentAppVersion;
        _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
        final int _tmpHighestAppVersion;
        _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
        final boolean _tmpTriedDisablingDeviceAdmin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
        _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
        final boolean _tmpDidReboot;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
        _tmpDidReboot = _tmp_8 != 0;
        final boolean _tmpHadManipulation;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
        _tmpHadManipulation = _tmp_9 != 0;
        final long _tmpHadManipulationFlags;
        _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
        final boolean _tmpDidReportUninstall;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
        _tmpDidReportUninstall = _tmp_10 != 0;
        final boolean _tmpUserKeptSignedIn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
        _tmpUserKeptSignedIn = _tmp_11 != 0;
        final boolean _tmpShowDeviceConnected;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
        _tmpShowDeviceConnected = _tmp_12 != 0;
        final String _tmpDefaultUser;
        if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
          _tmpDefaultUser = null;
        } else {
          _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
        }
        final int _tmpDefaultUserTimeout;
        _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
        final boolean _tmpConsiderRebootManipulation;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
        _tmpConsiderRebootManipulation = _tmp_13 != 0;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
        }
        final PermissionState _tmpCurrentOverlayPermission;
        _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
        }
        final PermissionState _tmpHighestOverlayPermission;
        _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
        final boolean _tmpCurrentAccessibilityServicePermission;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
        _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
        final boolean _tmpWasAccessibilityServicePermission;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
        _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
        final boolean _tmpEnableActivityLevelBlocking;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
        _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
        final boolean _tmpQOrLater;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
        _tmpQOrLater = _tmp_19 != 0;
        final long _tmpManipulationFlags;
        _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
        // The Device is assembled from the first row's 32 columns in table order.
        _result = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are freed in finally, whether the read returns a Device, null, or
      // throws.
      _statement.release();
    }
  }

  // Lists, for each device row, the server_version of its crypt_container_metadata entry of type
  // baseType and of type diffType, as DeviceDetails.
  @Override
  protected List getAppBaseAndDiffVersions(final int baseType, final int diffType) {
    // The type tests sit in the ON clauses, so a device with no metadata of a type still appears,
    // with NULL for that version; the same tests in a WHERE clause would drop such devices.
    // Example: a device with only a base entry gives (id, base version, null).
    final String _sql = "SELECT d.id AS device_id, c1.server_version AS app_base_version, c2.server_version AS app_diff_version FROM device d LEFT JOIN crypt_container_metadata c1 ON (c1.device_id = d.id AND c1.type = ?) LEFT JOIN crypt_container_metadata c2 ON (c2.device_id = d.id AND c2.type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // baseType binds the c1 placeholder and diffType the c2 placeholder, in the order the two ON
    // clauses appear in the SQL.
    _statement.bindLong(_argIndex, baseType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, diffType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No table is tracked here; this is a one-off blocking read and the result does not update.
      final List<DeviceDetails> _result = new ArrayList<DeviceDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDetails _item;
        final String _tmpDeviceId;
        // Columns are read by position: 0 is device_id, 1 is app_base_version, 2 is
        // app_diff_version, in SELECT order. Reordering the SELECT list without changing these
        // indexes would put values in the wrong fields.
        if (_cursor.isNull(0)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(0);
        }
        final String _tmpAppBaseVersion;
        if (_cursor.isNull(1)) {
          _tmpAppBaseVersion = null;
        } else {
          _tmpAppBaseVersion = _cursor.getString(1);
        }
        final String _tmpAppDiffVersion;
        if (_cursor.isNull(2)) {
          _tmpAppDiffVersion = null;
        } else {
          _tmpAppDiffVersion = _cursor.getString(2);
        }
        // The three values, each possibly null, go straight into the DeviceDetails constructor in
        // the same order.
        _item = new DeviceDetails(_tmpDeviceId,_tmpAppBaseVersion,_tmpAppDiffVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of id and name pairs, recomputed after each device change. It reads two columns only,
  // so it skips every converter.
  @Override
  public LiveData observeIdsAndNames() {
    // No ORDER BY, so pairs arrive in table scan order.
    final String _sql = "SELECT id, name FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceIdAndName>>() {
      @Override
      public List<DeviceIdAndName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceIdAndName> _result = new ArrayList<DeviceIdAndName>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceIdAndName _item;
            final String _tmpId;
            // Position 0 is id and 1 is name, following the SELECT list; no name lookup is done.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            // Each pair becomes a DeviceIdAndName; a NULL name arrives as a Java null.
            _item = new DeviceIdAndName(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one slice of the device table as full Device objects. No ORDER BY is given,
  // so the slice follows SQLite's scan order.
  @Override
  public List getPage(final int offset, final int limit) {
    final String _sql = "SELECT * FROM device LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT comes first in the SQL, so limit binds at 1 and offset at 2, the reverse of the
    // parameter order. Example: getPage(20, 10) binds 10 and then 20, skipping 20 rows and
    // returning at most 10. In SQLite a negative limit sets no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
      final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
      final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
      final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
      final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
      final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
      final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
      final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
      final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
      final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
      final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
      final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
      final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
      final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
      final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
      final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
      final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
      final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
      final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
      final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
      final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
      final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
      final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
      final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
      final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
      final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
      final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
      final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
      // A page past the end of the table yields an empty list.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final long _tmpAddedAt;
        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        final String _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
        }
        final String _tmpAppsVersion;
        if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
          _tmpAppsVersion = null;
        } else {
          _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
        }
        final NetworkTime _tmpNetworkTime;
        _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
        }
        final ProtectionLevel _tmpCurrentProtectionLevel;
        _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
        }
        final ProtectionLevel _tmpHighestPermissionLevel;
        _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
        }
        final PermissionState _tmpCurrentUsageStatsPermission;
        _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
        }
        final PermissionState _tmpHighestUsageStatsPermission;
        _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
        }
        final NotificationAccessState _tmpCurrentNotificationAccessPermission;
        _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
        }
        final NotificationAccessState _tmpHighestNotificationAccessPermission;
        _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
        final int _tmpCurrentAppVersion;
        _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
        final int _tmpHighestAppVersion;
        _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
        final boolean _tmpTriedDisablingDeviceAdmin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
        _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
        final boolean _tmpDidReboot;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
        _tmpDidReboot = _tmp_8 != 0;
        final boolean _tmpHadManipulation;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
        _tmpHadManipulation = _tmp_9 != 0;
        final long _tmpHadManipulationFlags;
        _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
        final boolean _tmpDidReportUninstall;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
        _tmpDidReportUninstall = _tmp_10 != 0;
        final boolean _tmpUserKeptSignedIn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
        _tmpUserKeptSignedIn = _tmp_11 != 0;
        final boolean _tmpShowDeviceConnected;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
        _tmpShowDeviceConnected = _tmp_12 != 0;
        final String _tmpDefaultUser;
        if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
          _tmpDefaultUser = null;
        } else {
          _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
        }
        final int _tmpDefaultUserTimeout;
        _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
        final boolean _tmpConsiderRebootManipulation;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
        _tmpConsiderRebootManipulation = _tmp_13 != 0;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
        }
        final PermissionState _tmpCurrentOverlayPermission;
        _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
        }
        final PermissionState _tmpHighestOverlayPermission;
        _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
        final boolean _tmpCurrentAccessibilityServicePermission;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
        _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
        final boolean _tmpWasAccessibilityServicePermission;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
        _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
        final boolean _tmpEnableActivityLevelBlocking;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
        _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
        final boolean _tmpQOrLater;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
        _tmpQOrLater = _tmp_19 != 0;
        final long _tmpManipulationFlags;
        _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
        // Each row of the page becomes a Device exactly as in getAll.
        _item = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because each page read runs once.
      _statement.release();
    }
  }

  // LiveData of the devices whose current_user_id equals the argument, recomputed after any change
  // to the device table.
  @Override
  public LiveData observeByCurrentUser(final String currentUserId) {
    final String _sql = "SELECT * FROM device WHERE current_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currentUserId binds NULL, and current_user_id = NULL is never true, so the list is
    // always empty, even for devices with no current user.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Only device is tracked; the user table is not read here, so changes to it do not trigger a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_user_id");
          final int _cursorIndexOfAppsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apps_version");
          final int _cursorIndexOfNetworkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "network_time");
          final int _cursorIndexOfCurrentProtectionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_protection_level");
          final int _cursorIndexOfHighestPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_permission_level");
          final int _cursorIndexOfCurrentUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_usage_stats_permission");
          final int _cursorIndexOfHighestUsageStatsPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_usage_stats_permission");
          final int _cursorIndexOfCurrentNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_notification_access_permission");
          final int _cursorIndexOfHighestNotificationAccessPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_notification_access_permission");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_app_version");
          final int _cursorIndexOfHighestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_app_version");
          final int _cursorIndexOfTriedDisablingDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tried_disabling_device_admin");
          final int _cursorIndexOfDidReboot = CursorUtil.getColumnIndexOrThrow(_cursor, "did_reboot");
          final int _cursorIndexOfHadManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation");
          final int _cursorIndexOfHadManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "had_manipulation_flags");
          final int _cursorIndexOfDidReportUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "did_report_uninstall");
          final int _cursorIndexOfUserKeptSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_kept_signed_in");
          final int _cursorIndexOfShowDeviceConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "show_device_connected");
          final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user");
          final int _cursorIndexOfDefaultUserTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "default_user_timeout");
          final int _cursorIndexOfConsiderRebootManipulation = CursorUtil.getColumnIndexOrThrow(_cursor, "consider_reboot_manipulation");
          final int _cursorIndexOfCurrentOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_overlay_permission");
          final int _cursorIndexOfHighestOverlayPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "highest_overlay_permission");
          final int _cursorIndexOfCurrentAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "current_accessibility_service_permission");
          final int _cursorIndexOfWasAccessibilityServicePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "was_accessibility_service_permission");
          final int _cursorIndexOfEnableActivityLevelBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_activity_level_blocking");
          final int _cursorIndexOfQOrLater = CursorUtil.getColumnIndexOrThrow(_cursor, "q_or_later");
          final int _cursorIndexOfManipulationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "manipulation_flags");
          // No matching device yields an empty list rather than null.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpAppsVersion;
            if (_cursor.isNull(_cursorIndexOfAppsVersion)) {
              _tmpAppsVersion = null;
            } else {
              _tmpAppsVersion = _cursor.getString(_cursorIndexOfAppsVersion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNetworkTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNetworkTime);
            }
            final NetworkTime _tmpNetworkTime;
            _tmpNetworkTime = __networkTimeConverter.fromStored(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentProtectionLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentProtectionLevel);
            }
            final ProtectionLevel _tmpCurrentProtectionLevel;
            _tmpCurrentProtectionLevel = __protectionLevelConverter.fromStored(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHighestPermissionLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHighestPermissionLevel);
            }
            final ProtectionLevel _tmpHighestPermissionLevel;
            _tmpHighestPermissionLevel = __protectionLevelConverter.fromStored(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrentUsageStatsPermission)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrentUsageStatsPermission);
            }
            final PermissionState _tmpCurrentUsageStatsPermission;
            _tmpCurrentUsageStatsPermission = __permissionConverter.fromStored(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHighestUsageStatsPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHighestUsageStatsPermission);
            }
            final PermissionState _tmpHighestUsageStatsPermission;
            _tmpHighestUsageStatsPermission = __permissionConverter.fromStored(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCurrentNotificationAccessPermission)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCurrentNotificationAccessPermission);
            }
            final NotificationAccessState _tmpCurrentNotificationAccessPermission;
            _tmpCurrentNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHighestNotificationAccessPermission)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHighestNotificationAccessPermission);
            }
            final NotificationAccessState _tmpHighestNotificationAccessPermission;
            _tmpHighestNotificationAccessPermission = __notificationAccessConverter.fromStored(_tmp_6);
            final int _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getInt(_cursorIndexOfCurrentAppVersion);
            final int _tmpHighestAppVersion;
            _tmpHighestAppVersion = _cursor.getInt(_cursorIndexOfHighestAppVersion);
            final boolean _tmpTriedDisablingDeviceAdmin;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTriedDisablingDeviceAdmin);
            _tmpTriedDisablingDeviceAdmin = _tmp_7 != 0;
            final boolean _tmpDidReboot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDidReboot);
            _tmpDidReboot = _tmp_8 != 0;
            final boolean _tmpHadManipulation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHadManipulation);
            _tmpHadManipulation = _tmp_9 != 0;
            final long _tmpHadManipulationFlags;
            _tmpHadManipulationFlags = _cursor.getLong(_cursorIndexOfHadManipulationFlags);
            final boolean _tmpDidReportUninstall;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDidReportUninstall);
            _tmpDidReportUninstall = _tmp_10 != 0;
            final boolean _tmpUserKeptSignedIn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfUserKeptSignedIn);
            _tmpUserKeptSignedIn = _tmp_11 != 0;
            final boolean _tmpShowDeviceConnected;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowDeviceConnected);
            _tmpShowDeviceConnected = _tmp_12 != 0;
            final String _tmpDefaultUser;
            if (_cursor.isNull(_cursorIndexOfDefaultUser)) {
              _tmpDefaultUser = null;
            } else {
              _tmpDefaultUser = _cursor.getString(_cursorIndexOfDefaultUser);
            }
            final int _tmpDefaultUserTimeout;
            _tmpDefaultUserTimeout = _cursor.getInt(_cursorIndexOfDefaultUserTimeout);
            final boolean _tmpConsiderRebootManipulation;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfConsiderRebootManipulation);
            _tmpConsiderRebootManipulation = _tmp_13 != 0;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCurrentOverlayPermission)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCurrentOverlayPermission);
            }
            final PermissionState _tmpCurrentOverlayPermission;
            _tmpCurrentOverlayPermission = __permissionConverter.fromStored(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHighestOverlayPermission)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHighestOverlayPermission);
            }
            final PermissionState _tmpHighestOverlayPermission;
            _tmpHighestOverlayPermission = __permissionConverter.fromStored(_tmp_15);
            final boolean _tmpCurrentAccessibilityServicePermission;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCurrentAccessibilityServicePermission);
            _tmpCurrentAccessibilityServicePermission = _tmp_16 != 0;
            final boolean _tmpWasAccessibilityServicePermission;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfWasAccessibilityServicePermission);
            _tmpWasAccessibilityServicePermission = _tmp_17 != 0;
            final boolean _tmpEnableActivityLevelBlocking;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEnableActivityLevelBlocking);
            _tmpEnableActivityLevelBlocking = _tmp_18 != 0;
            final boolean _tmpQOrLater;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfQOrLater);
            _tmpQOrLater = _tmp_19 != 0;
            final long _tmpManipulationFlags;
            _tmpManipulationFlags = _cursor.getLong(_cursorIndexOfManipulationFlags);
            // Each matching row becomes a full Device with all 32 columns converted.
            _item = new Device(_tmpId,_tmpName,_tmpModel,_tmpAddedAt,_tmpCurrentUserId,_tmpAppsVersion,_tmpNetworkTime,_tmpCurrentProtectionLevel,_tmpHighestPermissionLevel,_tmpCurrentUsageStatsPermission,_tmpHighestUsageStatsPermission,_tmpCurrentNotificationAccessPermission,_tmpHighestNotificationAccessPermission,_tmpCurrentAppVersion,_tmpHighestAppVersion,_tmpTriedDisablingDeviceAdmin,_tmpDidReboot,_tmpHadManipulation,_tmpHadManipulationFlags,_tmpDidReportUninstall,_tmpUserKeptSignedIn,_tmpShowDeviceConnected,_tmpDefaultUser,_tmpDefaultUserTimeout,_tmpConsiderRebootManipulation,_tmpCurrentOverlayPermission,_tmpHighestOverlayPermission,_tmpCurrentAccessibilityServicePermission,_tmpWasAccessibilityServicePermission,_tmpEnableActivityLevelBlocking,_tmpQOrLater,_tmpManipulationFlags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of only the ids of devices held by the given user, wrapped as DeviceId; it rereads
  // after any device change.
  @Override
  public LiveData observeIdsByCurrentUser(final String currentUserId) {
    final String _sql = "SELECT id FROM device WHERE current_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument matches nothing, so the list stays empty.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceId>>() {
      @Override
      public List<DeviceId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceId> _result = new ArrayList<DeviceId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceId _item;
            final String _tmpId;
            // Position 0 is the single selected column, id.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item = new DeviceId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every device's id and apps_version as DeviceAppsVersion pairs, in table scan
  // order.
  @Override
  public List getAllAppsVersions() {
    final String _sql = "SELECT id, apps_version FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceAppsVersion> _result = new ArrayList<DeviceAppsVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceAppsVersion _item;
        final String _tmpId;
        // Position 0 is id and position 1 is apps_version; a NULL version arrives as a Java null.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpAppsVersion;
        if (_cursor.isNull(1)) {
          _tmpAppsVersion = null;
        } else {
          _tmpAppsVersion = _cursor.getString(1);
        }
        _item = new DeviceAppsVersion(_tmpId,_tmpAppsVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, since this read runs once.
      _statement.release();
    }
  }

  // Deletes the devices whose ids are in the given list.
  @Override
  public void deleteByIds(final List ids) {
    // The check runs before the SQL is built, so a call from inside a suspending transaction fails
    // before anything is compiled.
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the list size,
    // so no shared statement fits it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM device WHERE id IN (");
    final int _inputSize = ids.size();
    // Example: three ids produce DELETE FROM device WHERE id IN (?,?,?). An empty list produces IN
    // (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on each call rather than acquired from a cache.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The raw list is cast to List<String>; an element that is not a String throws
    // ClassCastException when the loop reaches it.
    for (String _item : (List<String>) ids) {
      // A null element binds NULL, which matches no id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The index rises after each bind, so the k-th id, counting from 0, lands at position k + 1,
      // matching the placeholder order.
      _argIndex ++;
    }
    // All deletes happen in one statement inside one transaction, so either every listed device is
    // removed or, if the statement throws, none is.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the JDK's shared immutable empty list; adding to it throws
  // UnsupportedOperationException, so a caller that needs to fill a list must create its own.
  public static List emptyDeviceList() {
    return Collections.emptyList();
  }
}
