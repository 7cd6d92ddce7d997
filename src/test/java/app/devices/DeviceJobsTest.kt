/*
 * Exercises DeviceSyncManager and the submit, request and startup-check steps against a real
 * AppComponent and its database under runTest's virtual time. Fake SetupSource objects supply a
 * pending entry and a current setup, and the helper reads back the JSON items written to the queue
 * table. The tests cover the snackbar shown on failure, the upload and change items that get
 * queued, the dating of a change in the owner's time zone, the startup events, and a polling
 * ticker.
 */
package app.devices

import androidx.compose.material.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import app.R
import app.setup.SetupEvent
import app.setup.SetupSource
import app.sync2.AppComponent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import android.content.Context
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeviceJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Fixture for the task: entry user "u" with task data "t", transferring file "f".
     */
    private val task = DeviceSyncManager.Task(
        DeviceSyncManager.Task.Entry("u", DeviceSyncManager.Task.TaskData("t")),
        DeviceSyncManager.Task.Transfer(DeviceSyncManager.Task.File("f"))
    )

    /**
     * Parses every row of the queue table as JSON, moving the cursor forward once per element.
     * use() closes the cursor.
     */
    private fun queued(component: AppComponent) = component.database().query("SELECT item FROM queue", null).use { cursor ->
        List(cursor.count) { cursor.moveToNext(); JSONObject(cursor.getString(0)) }
    }

    @Test
    fun failedTaskShowsTheGeneralError() = runTest {
        val snackbar = SnackbarHostState()
        // The block throws, and the snackbar shows the general error text instead of the
        // exception's message. backgroundScope ends the launched work when the test finishes.
        DeviceSyncManager.launch(backgroundScope, snackbar, AppComponent(context)) { error("offline") }
        runCurrent()
        assertEquals(context.getString(R.string.error_general), snackbar.currentSnackbarData?.message)
    }

    @Test
    fun submitUploadsThePendingEntry() = runTest {
        val component = AppComponent(context)
        val pending = object : SetupSource {
            override suspend fun next() = SetupSource.Entry(byteArrayOf(1, 2))
            override fun observe() = flowOf<SetupSource.Setup?>(null)
            override suspend fun obtain(): SetupSource.Setup? = null
        }
        // The pending entry's bytes {1, 2} end up in a single queued item, together with file id
        // "f" and those bytes as Base64 text.
        TaskSubmitSuspend(Mutex(), pending, task, component)
        val queued = queued(component)
        assertEquals(listOf("f"), queued.map { it.getString("fileId") })
        assertEquals("AQI=", queued.single().getString("payload"))
    }

    @Test
    fun fetchQueuesTheChangeDatedInTheOwnersZone() = runTest {
        // 13:00 UTC on the epoch's first day is already the second day in the owner's zone (UTC+14)
        val component = AppComponent(context) { 13 * 3_600_000L }
        // The zone is stored per user, under a key that contains the task's user "u".
        component.database().openHelper.writableDatabase
            .execSQL("INSERT INTO settings (`key`, value) VALUES ('zone_id:u', 'Etc/GMT-14')")
        var asked = false
        val setup = object : SetupSource {
            var current: SetupSource.Setup? = null
            override suspend fun next(): SetupSource.Entry? = null
            override fun observe() = flowOf(current)
            override suspend fun obtain(): SetupSource.Setup? = null.also { asked = true }
        }
        // With no current setup, the step asks obtain() for one and queues nothing.
        TaskRequestSuspend(setup, component, Channel(1), task)
        assertTrue(asked)
        assertTrue(queued(component).isEmpty())

        // observe() builds its flow from current each time it is called, so the next request sees
        // this setup.
        setup.current = object : SetupSource.Setup {
            override fun target() = "server"
        }
        TaskRequestSuspend(setup, component, Channel(1), task)
        val change = queued(component).single()
        // 13:00 UTC plus 14 hours is 03:00 on epoch day 1 in the owner's zone, which gives the day
        // "1".
        assertEquals(listOf("t", "server", "1"), listOf(change.getString("taskId"), change.getString("target"), change.getString("day")))
    }

    @Test
    fun startupCheckReportsAMissingAccountThenAPendingSetup() = runTest {
        val component = AppComponent(context)
        // A capacity of 2 lets the check post its event without suspending, and tryReceive reads
        // it back right away.
        val events = Channel<SetupEvent>(2)
        val pending = object : SetupSource {
            override suspend fun next() = SetupSource.Entry(ByteArray(0))
            override fun observe() = flowOf<SetupSource.Setup?>(null)
            override suspend fun obtain(): SetupSource.Setup? = null
        }
        // Without a profile row the check reports a missing account. Once a row exists, the
        // pending entry makes it report a pending setup.
        DatabaseCheckBlock(events, pending, component).invoke()
        assertEquals(SetupEvent.AccountMissing, events.tryReceive().getOrNull())
        component.database().openHelper.writableDatabase.execSQL("INSERT INTO profile (local_id) VALUES ('me')")
        DatabaseCheckBlock(events, pending, component).invoke()
        assertEquals(SetupEvent.SetupPending, events.tryReceive().getOrNull())
    }

    @Test
    fun tickerEmitsTheClockEveryFiveSeconds() = runTest {
        var now = 1L
        val values = mutableListOf<Long>()
        // The emitter sends the clock reading at once and then every 5000 ms of virtual time.
        backgroundScope.launch { DeviceSyncManager.PollingEmitter(AppComponent(context) { now }).emitWith { values += it } }
        runCurrent()
        now = 2L
        advanceTimeBy(4_999)
        assertEquals(listOf(1L), values)
        // At 5001 ms the second tick fires and reads the updated clock value 2.
        advanceTimeBy(2)
        assertEquals(listOf(1L, 2L), values)
    }
}
