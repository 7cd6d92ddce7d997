package app.devices

import androidx.compose.material.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import app.R
import app.setup.SetupSource
import app.sync2.AppComponent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import android.content.Context
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeviceJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun failedTaskShowsTheGeneralError() = runTest {
        val snackbar = SnackbarHostState()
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
        val task = DeviceSyncManager.Task(
            DeviceSyncManager.Task.Entry("u", DeviceSyncManager.Task.TaskData("t")),
            DeviceSyncManager.Task.Transfer(DeviceSyncManager.Task.File("f"))
        )
        TaskSubmitSuspend(Mutex(), pending, task, component)
        val queued = component.database().query("SELECT item FROM queue", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); JSONObject(cursor.getString(0)) }
        }
        assertEquals(listOf("f"), queued.map { it.getString("fileId") })
        assertEquals("AQI=", queued.single().getString("payload"))
    }

    @Test
    fun tickerEmitsTheClockEveryFiveSeconds() = runTest {
        var now = 1L
        val values = mutableListOf<Long>()
        backgroundScope.launch { DeviceSyncManager.PollingEmitter(AppComponent(context) { now }).emitWith { values += it } }
        runCurrent()
        now = 2L
        advanceTimeBy(4_999)
        assertEquals(listOf(1L), values)
        advanceTimeBy(2)
        assertEquals(listOf(1L, 2L), values)
    }
}
