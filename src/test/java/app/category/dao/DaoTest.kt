/*
 * Runs the device, user key, key result, pending key request and category network DAOs against an
 * in-memory Room database under Robolectric. Every query and transaction runs on the calling
 * thread, so a write is readable on the very next line. LiveData queries are observed forever and
 * the main looper is idled, which collects each emission into a list that later assertions compare
 * from first to last. Flow queries are collected inside runBlocking with async, with a yield so
 * that collection starts before the write that should trigger the next emission.
 */
package app.category.dao

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.category.entity.KeyResult
import app.category.entity.PendingKeyRequest
import app.category.entity.UserKey
import entity.CategoryNetworkItem
import idgen.AppDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import model.NetworkTime
import model.Device
import model.DeviceId
import model.DeviceIdAndName
import model.UserType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.NotificationAccessState
import permission.PermissionState
import permission.ProtectionLevel
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    /**
     * Runs each task at once on the thread that submits it, so Room needs no background thread for
     * queries or transactions.
     */
    private val direct = Executor { it.run() }
    /**
     * allowMainThreadQueries is required because the tests call the DAOs directly from the
     * Robolectric main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
    private val devices = db.deviceDao()

    @After
    fun close() = db.close()

    /**
     * Only the id, current user and name vary. The other columns get fixed values that differ
     * between neighbouring fields of the same type, and 1L shl 40 lies outside the Int range, so a
     * column read into the wrong field or cut to 32 bits fails the round-trip checks.
     */
    private fun device(id: String, userId: String = "u1", name: String = "Phone $id") = Device(
        id, name, "model", 100L, userId, "v1", NetworkTime.IfPossible, ProtectionLevel.DeviceOwner,
        ProtectionLevel.SimpleDeviceAdmin, PermissionState.Granted, PermissionState.Denied,
        NotificationAccessState.NotSupported, NotificationAccessState.Granted, 3, 4, true, false, true, 1L shl 40,
        false, true, false, "u2", 60, true, PermissionState.NotRequired, PermissionState.Granted, false, true, true,
        false, 7L
    )

    /**
     * Writes raw rows, with bound arguments, into tables that the DAOs under test only read, such
     * as crypt_container_metadata and user.
     */
    private fun exec(sql: String, vararg args: Any) = db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }

    /**
     * The first idle() delivers the current value, so the list starts with the initial state, for
     * example an empty list or null. Later values arrive only when the looper is idled again.
     */
    private fun <T> LiveData<T>.values(): MutableList<T?> {
        val seen = mutableListOf<T?>()
        observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun deviceRowsAreWrittenAndReadWhole() {
        devices.insert(device("d1"))
        devices.insert(device("d2", userId = "u9"))
        val d1 = devices.findById("d1")
        assertEquals(NetworkTime.IfPossible, d1.networkTime)
        assertEquals(ProtectionLevel.SimpleDeviceAdmin, d1.highestPermissionLevel)
        assertEquals(NotificationAccessState.Granted, d1.highestNotificationAccessPermission)
        assertEquals(PermissionState.NotRequired, d1.currentOverlayPermission)
        assertEquals(1L shl 40, d1.hadManipulationFlags)
        assertTrue(d1.isWasAccessibilityServicePermission && d1.isEnableActivityLevelBlocking && !d1.isQOrLater)
        devices.update(device("d1", name = "Tablet"))
        assertEquals("Tablet", devices.findById("d1").name)
        // An unknown id comes back as null, not as an exception.
        assertNull(devices.findById("nope"))
        assertEquals(listOf("d1", "d2"), devices.all.map { it.id }.sorted())
        assertEquals(1, devices.getPage(1, 5).size)
        // Sorted first, because the query promises no row order.
        assertEquals(listOf(DeviceAppsVersion("d1", "v1"), DeviceAppsVersion("d2", "v1")), devices.allAppsVersions.sortedBy { it.id })
    }

    @Test
    fun singleColumnAndBulkUpdatesChangeWhatTheirSqlSays() {
        devices.insert(device("d1"))
        devices.insert(device("d2"))
        // The returned value is the number of rows the update touched.
        assertEquals(1, devices.updateName("d1", "Renamed"))
        devices.updateCurrentUserId("d2", "u5")
        devices.updateDefaultUser("d1", "u7")
        devices.updateAppsVersion("d2", "v2")
        devices.updateNetworkTime("d1", NetworkTime.Enabled)
        devices.setUserKeptSignedIn("d1", false)
        var d1 = devices.findById("d1")
        val d2 = devices.findById("d2")
        assertEquals(listOf("Renamed", "u7", NetworkTime.Enabled), listOf(d1.name, d1.defaultUser, d1.networkTime))
        assertFalse(d1.isUserKeptSignedIn)
        assertEquals(listOf("u5", "v2", false), listOf(d2.currentUserId, d2.appsVersion, d2.isUserKeptSignedIn))
        devices.setUserKeptSignedIn("d1", true)
        // d1 still has u1 as its current user from device(), while d2 was moved to u5, so only d1
        // matches. The call also turns kept-signed-in off, which is why d1 was set to true just
        // before it.
        devices.clearCurrentUser("u1")
        d1 = devices.findById("d1")
        assertEquals("", d1.currentUserId)
        assertFalse(d1.isUserKeptSignedIn)
        // Blanks the apps version on every row, not just on the devices of one user.
        devices.clearAppsVersions()
        assertEquals(listOf("", ""), devices.all.map { it.appsVersion })
        devices.deleteByIds(listOf("d1"))
        assertEquals(listOf("d2"), devices.all.map { it.id })
        exec("INSERT INTO crypt_container_metadata (device_id, type, server_version) VALUES (?, ?, ?)", "d2", 1, "base")
        // There is a type-1 metadata row for d2 but no type-2 row, so the second field carries its
        // server_version and the third field is null.
        assertEquals(listOf(DeviceDetails("d2", "base", null)), devices.getAppBaseAndDiffVersions(1, 2))
    }

    @Test
    fun observersEmitAgainAfterAWrite() {
        // All observers are registered before the first write, so each list starts with the empty
        // state.
        val all = devices.observeAll().values()
        val byId = devices.observeById("d1").values()
        val names = devices.observeIdsAndNames().values()
        val ofUser = devices.observeByCurrentUser("u1").values()
        val idsOfUser = devices.observeIdsByCurrentUser("u1").values()
        val children = devices.observeChildDeviceCount().values()
        devices.insert(device("d1"))
        // The user row gives d1's current user a name and the child type, which the child-device
        // count and flowAll's user fields read.
        exec("INSERT INTO user (id, name, type) VALUES (?, ?, ?)", "u1", "Kim", "child")
        idle()
        assertEquals(listOf(0, 1), all.map { it!!.size })
        assertEquals(listOf(null, "d1"), byId.map { it?.id })
        assertEquals(listOf(DeviceIdAndName("d1", "Phone d1")), names.last())
        assertEquals(listOf("d1"), ofUser.last()!!.map { it.id })
        assertEquals(listOf(DeviceId("d1")), idsOfUser.last())
        // distinct() is used because the two writes can each re-emit the same count. The count is
        // 0 before the child user row exists and 1 after it.
        assertEquals(listOf(0L, 1L), children.distinct())

        runBlocking {
            // take(2) ends each collection after the current state plus one change. yield() lets
            // both collectors start before updateAppsVersion runs, so the update becomes their
            // second emission.
            val emitted = async { devices.flowAll().take(2).toList() }
            val oneDevice = async { devices.flowById("d1").take(2).toList() }
            yield()
            devices.updateAppsVersion("d1", "v3")
            val second = emitted.await().last().single()
            assertEquals(listOf("Kim", UserType.Child, "v3"), listOf(second.currentUser(), second.currentUserType(), second.device().appsVersion))
            assertEquals(listOf("v1", "v3"), oneDevice.await().map { it.appsVersion })
        }
    }

    @Test
    fun keysRequestsResultsAndNetworksRoundTrip() {
        val keys = db.userKeyDao()
        val count = keys.countUserKeys().values()
        val observed = keys.observeUserKey("u1").values()
        keys.insert(UserKey("u1", byteArrayOf(1, 2), 5L))
        keys.insert(UserKey("u2", byteArrayOf(3), 6L))
        // The row is found by its key bytes, not by the user id.
        keys.updateLastUse(byteArrayOf(1, 2), 50L)
        idle()
        assertEquals(50L, keys.getUserKeyByKey(byteArrayOf(1, 2)).lastUse)
        assertEquals(listOf(0L, 2L), count.distinct())
        assertArrayEquals(byteArrayOf(1, 2), observed.last()!!.key)
        assertEquals(1, keys.getUserKeys(1, 10).size)
        // The row is deleted by user id, so the lookup by its key bytes afterwards finds nothing.
        keys.deleteUserKey("u1")
        assertNull(keys.getUserKeyByKey(byteArrayOf(1, 2)))

        db.keyResultDao().insertKeyResult(KeyResult(9L, "d1", KeyResult.Status.Rejected))
        // A result counts only when both the numeric id and the device id match.
        assertEquals(1L, db.keyResultDao().countKeyResults(9L, "d1"))
        assertEquals(0L, db.keyResultDao().countKeyResults(9L, "d2"))

        val requests = db.pendingKeyRequestDao()
        // Judging by the getters, the fields are container id, container generation, sequence id
        // and optional bytes.
        requests.insert(PendingKeyRequest(4L, 2L, 10L, byteArrayOf(7)))
        requests.insert(PendingKeyRequest(4L, 3L, 11L, null))
        assertEquals(2L, requests.getBySequenceId(10L).requestTimeCryptContainerGeneration)
        // The row goes away although only the container id matches, so the zero and null fields
        // play no part in the delete.
        requests.delete(PendingKeyRequest(4L, 0L, 0L, null))
        assertNull(requests.getByContainerId(4L))
        requests.insert(PendingKeyRequest(5L, 1L, 12L, null))
        requests.deleteAll()
        assertNull(requests.getBySequenceId(12L))

        val networks = db.categoryNetworkDao()
        val observedNetworks = networks.observeByCategory("c1").values()
        networks.insert(CategoryNetworkItem("c1", "n1", "h1"))
        // The batch includes one row of category c2, so c1 ends up with two of the three rows.
        networks.insertAll(listOf(CategoryNetworkItem("c1", "n2", "h2"), CategoryNetworkItem("c2", "n1", "h3")))
        idle()
        assertEquals(2L, networks.countByCategory("c1"))
        assertEquals("h2", networks.findByCategoryAndNetworkItem("c1", "n2").hashedNetworkId)
        // The cast is needed because the element type is unchecked here. distinct() collapses
        // repeated emissions of the same size.
        assertEquals(listOf(0, 2), observedNetworks.map { (it as List<*>).size }.distinct())
        assertEquals(2, networks.findPage(1, 5).size)
        networks.deleteByCategory("c1")
        // Joining both lookups shows that c1 is empty and that c2 was left as it was.
        assertEquals(listOf(CategoryNetworkItem("c2", "n1", "h3")), networks.findByCategory("c2") + networks.findByCategory("c1"))
    }
}
