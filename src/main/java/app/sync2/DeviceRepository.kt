package app.sync2

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import idgen.AppDatabase
import model.DeviceIdAndName

/**
 * The devices stored in the database, read a page at a time, in id order. A change to the device
 * table makes the pages load again.
 */
class DeviceRepository(private val database: AppDatabase) {
    val itemSource = ItemSource()

    inner class ItemSource {
        val source: DataSource.Factory<Int, DeviceIdAndName> = object : DataSource.Factory<Int, DeviceIdAndName>() {
            override fun create(): DataSource<Int, DeviceIdAndName> = object : LimitOffsetDataSource<DeviceIdAndName>(
                database, RoomSQLiteQuery.acquire("SELECT id, name FROM device ORDER BY id", 0), false, "device"
            ) {
                override fun convertRows(cursor: Cursor): List<DeviceIdAndName> = buildList {
                    while (cursor.moveToNext()) add(DeviceIdAndName(cursor.getString(0), cursor.getString(1)))
                }
            }
        }
    }
}
