/*
 * Checks the device screen's data layer with plain JUnit. Rows from the device and user queries
 * are mapped into display items and narrowed by a filter kind. Small state-changing blocks run
 * against a shared MutableStateFlow of SetupState. Status flows are projected into booleans and
 * key sets. The fixtures at the top (a device builder, an empty sync state, a stub setup source
 * and a task) are shared by the tests, and each test feeds them fresh inputs.
 */
package app.devices

import app.category.dao.DeviceWithCurrentUser
import app.devices.DeviceSyncManager.Request.Kind
import app.setup.SetupEvent
import app.setup.SetupSource
import app.setup.SetupState
import app.sync2.ServerStatus
import app.users.UserRow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.UserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DevicesTest {
    /**
     * Builds a device whose id fills both of the first two fields and whose attention flag is the
     * only other input; that flag is what puts "hurt" into the bare-minimum list below.
     */
    private fun device(id: String, attention: Boolean) = model.Device(
        id, id, "", 0L, null, "", null, null, null, null, null, null, null, 0, 0, false, false,
        attention, 0L, false, false, false, "", 0, false, null, null, false, false, false, false, 0L
    )

    /**
     * Empty sync state with no files, an empty device list and the flag off, so each state change
     * asserted below starts from a known blank.
     */
    private val sync = DeviceSyncManager.SyncState(emptySet(), DeviceSyncManager.SyncState.DeviceList(emptyList()), false)
    private val devices = SetupState.Devices(sync)

    /**
     * Setup source stub: next() returns the entry given, observe() emits one null and obtain()
     * returns null, so only next() steers the task update below.
     */
    private class Pending(private val entry: SetupSource.Entry?) : SetupSource {
        override suspend fun next() = entry
        override fun observe() = flowOf<SetupSource.Setup?>(null)
        override suspend fun obtain(): SetupSource.Setup? = null
    }

    /**
     * Task carrying only the file id that TaskStateUpdate may add to the selected files.
     */
    private fun task(fileId: String) = DeviceSyncManager.Task(
        DeviceSyncManager.Task.Entry("u", DeviceSyncManager.Task.TaskData("t")),
        DeviceSyncManager.Task.Transfer(DeviceSyncManager.Task.File(fileId))
    )

    @Test
    fun deviceRowsAreMappedAndFilteredByKind() {
        val rows = listOf(
            DeviceWithCurrentUser(device("own", false), "a", UserType.Parent),
            DeviceWithCurrentUser(device("hurt", true), "a", UserType.Parent),
            DeviceWithCurrentUser(device("kid", false), "b", UserType.Child),
            DeviceWithCurrentUser(device("other", false), "a", UserType.Parent)
        )
        // "own" is the current device id and "kid" the one marked id, so the first row is current
        // and the third is marked; rows keep their input order.
        val mapped = mapDevices("own", rows, setOf("kid"))
        assertEquals(listOf(true, false, false, false), mapped.map { it.isCurrentDevice() })
        assertEquals(listOf(false, false, true, false), mapped.map { it.isMarked })

        // Bare minimum keeps the current device and the one needing attention, here "own" and
        // "hurt"; the plain parent device "other" shows only under AllDevices.
        val bare = DeviceFilter(mapped, Kind.BareMinimum)
        assertEquals(listOf("own", "hurt"), bare.list.map { it.device().id })
        assertEquals(Kind.AllChildDevices, bare.next)
        assertFalse(bare.showsAll)
        // AllChildDevices adds the child device "kid" to the bare-minimum list.
        val children = DeviceFilter(mapped, Kind.AllChildDevices)
        assertEquals(listOf("own", "hurt", "kid"), children.list.map { it.device().id })
        assertEquals(Kind.AllDevices, children.next)
        val all = DeviceFilter(mapped, Kind.AllDevices)
        assertTrue(all.showsAll)
        // AllDevices is the last kind, so there is no next one.
        assertNull(all.next)
        // without child devices, adding them shows nothing more: the next kind is all devices
        assertEquals(Kind.AllDevices, DeviceFilter(mapped.filter { it.userType() != UserType.Child }, Kind.BareMinimum).next)
    }

    @Test
    fun userRowsAreMappedAndFiltered() = runBlocking {
        // The 10L splits the rows: the parent's 5 lies below it and gives recent false, and the
        // child's 20 lies above it and gives recent true.
        val records = DeviceSyncManager.RecordMapper().convert(
            listOf(UserRow("p", "P", UserType.Parent, 5L, ""), UserRow("c", "C", UserType.Child, 20L, "")), 10L
        )
        assertEquals(listOf(false, true), records.map { it.recent })
        val filter = DeviceSyncManager.ParentChildFilter()
        // With the flag false only child records remain; with true both are kept.
        assertEquals(listOf("c"), filter.compute(records, false).list.map { it.id })
        assertEquals(2, filter.compute(records, true).list.size)
        // parents only: all are kept
        assertEquals(1, filter.compute(records.take(1), false).list.size)
    }

    @Test
    fun blocksChangeTheSharedState() = runBlocking {
        // One state flow is shared by every block below, so each assertion sees the result of all
        // the steps before it.
        val state = MutableStateFlow<SetupState>(devices)
        MarkOwnerBlock(state).invoke()
        assertTrue((state.value as SetupState.Devices).deviceState.flag)
        // a pending setup entry lets the task's file join the selection
        TaskStateUpdate(Pending(SetupSource.Entry(ByteArray(0))), state, task("f")).invoke()
        assertEquals(setOf("f"), (state.value as SetupState.Devices).deviceState.files)
        // With next() returning null the task is ignored, and the selection stays at {"f"}.
        TaskStateUpdate(Pending(null), state, task("g")).invoke()
        assertEquals(setOf("f"), (state.value as SetupState.Devices).deviceState.files)
        val list = DeviceSyncManager.SyncState.DeviceList(emptyList())
        DeviceSyncManager.ForwardTask(list, state).run()
        assertEquals(list, (state.value as SetupState.Devices).deviceState.list)
        val before = state.value as SetupState.Devices
        // The suppression covers the cast of the state flow to MutableStateFlow<Any>, the type
        // OpenDeviceSuspend takes.
        @Suppress("UNCHECKED_CAST")
        OpenDeviceSuspend(DeviceSyncManager.Device(device("d", false), null, null, false, false), state as MutableStateFlow<Any>)
        // Opening device "d" replaces the Devices state with a Managing state that holds the
        // previous Devices state and the device id.
        assertEquals(SetupState.Device.Managing(before, "d"), state.value)
        BackBlock(state).invoke()
        assertTrue(state.value is SetupState.Device.Managing)
    }

    @Test
    fun serverLevelFlagAndSuccessProjection() = runBlocking {
        // Online(4) maps to true, while Online(5) and AllLevels map to false.
        val flags = DeviceFlowFilter(flowOf(ServerStatus.Online(4), ServerStatus.Online(5), ServerStatus.AllLevels.instance)).toList()
        assertEquals(listOf(true, false, false), flags)
        val success = SetupState.Success(sync.copy(files = setOf("k")))
        // Only the Success state maps to true.
        assertEquals(listOf(false, true), DeviceSyncManager.IsSuccessFlow(flowOf(devices, success)).toList())
        // CollectFlowJob re-emits the two states into the flow builder; KeysFlow gives a single
        // set, the files of the Success state, and nothing for the Devices state.
        assertEquals(listOf(setOf("k")), DeviceSyncManager.KeysFlow(kotlinx.coroutines.flow.flow { CollectFlowJob(flowOf(devices, success)).invoke(this) }).toList())
    }
}
