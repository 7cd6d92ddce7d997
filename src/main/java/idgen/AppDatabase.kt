/*
 * Declares one accessor per DAO for the Room database, three of them as abstract properties and
 * the rest as functions. AppDatabase_Impl backs each accessor with a single DAO instance, so
 * callers get the same object on every call.
 */
package idgen

import androidx.room.RoomDatabase
import app.category.dao.CacheDao
import app.category.dao.CategoryNetworkDao
import app.category.dao.ChangeDao
import app.category.dao.ZoneSettingDao
import app.category.dao.DeviceDao
import app.category.dao.FileDao
import app.category.dao.KeyResultDao
import app.category.dao.MessageDao
import app.category.dao.PageDao
import app.category.dao.PendingKeyRequestDao
import app.category.dao.ProfileDao
import app.category.dao.QueueDao
import app.category.dao.SettingsDao
import app.category.dao.StatusDao
import app.category.dao.SyncStateDao
import app.category.dao.UserKeyDao

/**
 * The app's Room database. AppDatabase_Impl (written by hand, as room-compiler would) creates the
 * tables and hands out the DAO implementations.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun userKeyDao(): UserKeyDao
    abstract fun keyResultDao(): KeyResultDao
    abstract fun pendingKeyRequestDao(): PendingKeyRequestDao
    abstract fun categoryNetworkDao(): CategoryNetworkDao
    /**
     * Java sees these three properties as getCacheDao, getFileDao and getMessageDao, which are the
     * names AppDatabase_Impl overrides; turning one into a function would change that name.
     */
    abstract val cacheDao: CacheDao
    abstract val fileDao: FileDao
    abstract val messageDao: MessageDao
    abstract fun profile(): ProfileDao
    abstract fun settingsDao(): SettingsDao
    abstract fun queueDao(): QueueDao
    abstract fun syncStateDao(): SyncStateDao
    abstract fun pageDao(): PageDao
    abstract fun statusDao(): StatusDao
    abstract fun changeDao(): ChangeDao
    abstract fun zoneSettingDao(): ZoneSettingDao
}
