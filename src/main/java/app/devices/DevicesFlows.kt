package app.devices

import androidx.compose.material.SnackbarHostState
import app.R
import app.category.dao.DeviceWithCurrentUser
import app.coroutines.runOnExecutor
import app.setup.SetupEvent
import app.setup.SetupState
import app.setup.SetupUiState
import app.sync2.AppComponent
import app.users.UserRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import model.UserTypeConverter
import threads.Threads

/**
 * The devices overview, built once per screen: what it shows (the devices state with the stored
 * devices and users, and its snackbar) and the actions of its jobs, all launched in [scope] on the
 * one setup state flow. Opening it runs the startup check and nudges the database.
 */
class DevicesFlows(private val component: AppComponent, state: MutableStateFlow<SetupState>, scope: CoroutineScope) {
    val snackbar = SnackbarHostState()
    private val events = Channel<SetupEvent>(Channel.UNLIMITED)
    private val mutex = Mutex()
    private val setup = component.setupSource()
    private val kind = MutableStateFlow(DeviceSyncManager.Request.Kind.BareMinimum)

    // The device rows in the chosen kind; the user rows read again on every tick of the ticker.
    private val mode: Flow<DeviceSyncManager.Mode> = combine(
        component.database().deviceDao().flowAll(),
        kind,
        flow { DeviceSyncManager.PollingEmitter(component).emitWith(this) }.map { DeviceSyncManager.RecordMapper().convert(users(), it) }
    ) { rows, kind, users ->
        val devices = filtered(rows, kind)
        DeviceSyncManager.Mode(devices, DeviceSyncManager.ParentChildFilter().compute(users, devices.showsAll).list)
    }

    val ui: Flow<SetupUiState.Devices> = flow {
        emitAll(CombineFlowJob(flow { CollectDevicesJob(state).invoke(this) }, mode, snackbar).invoke())
    }

    @Suppress("UNCHECKED_CAST")
    private val anyState = state as MutableStateFlow<Any>
    val openDevice: (DeviceSyncManager.Device) -> Unit = OpenDeviceLambda(anyState, scope, snackbar, component)
    val openUser: (DeviceSyncManager.User) -> Unit = OpenUserLambda(component, setup, anyState, scope, snackbar)
    val showSummary: () -> Unit = ShowSummaryLambda(anyState, scope, snackbar, component)
    val markOwner: () -> Unit = LaunchMarkOwnerBlock(state, scope, snackbar, component)
    val back: () -> Unit = LaunchBackBlock(state, scope, snackbar, component)
    val requestTask: (DeviceSyncManager.Task) -> Unit = TaskRequestLambda(setup, component, events, scope, snackbar)
    val uploadTask: (DeviceSyncManager.Task) -> Unit = TaskSubmitLambda(mutex, setup, component, scope, snackbar)
    val selectTask: (DeviceSyncManager.Task) -> Unit = TaskSelectHandler(mutex, setup, state, scope, snackbar, component)
    private val forward = DeviceSyncManager.ForwardHandler(state, scope, snackbar, component)

    init {
        LaunchStartupCheckBlock(mutex, events, setup, component, scope, snackbar).invoke()
        DeviceSyncManager.DatabaseSetup(component, scope, snackbar).launchJob()
        scope.launch {
            for (event in events) message(event)?.let { snackbar.showSnackbar(component.context.getString(it)) }
        }
    }

    /** The list update: the devices shown now become the devices state's list. */
    fun updateList(devices: DeviceSyncManager.Filtered) = forward.onUpdate(DeviceSyncManager.SyncState.DeviceList(devices.list))

    /** Whether the mode switch shows more devices than the fewest. */
    val widened get() = kind.value != DeviceSyncManager.Request.Kind.BareMinimum

    /** The mode switch: the next kind that shows more devices, or back to the fewest. */
    fun switchMode(devices: DeviceSyncManager.Filtered) {
        kind.value = devices.next ?: DeviceSyncManager.Request.Kind.BareMinimum
    }

    private fun message(event: SetupEvent) = when (event) {
        SetupEvent.AccountMissing -> R.string.devices_account_missing
        SetupEvent.SetupPending -> R.string.devices_setup_pending
        SetupEvent.Skipped -> R.string.devices_skipped
        else -> null
    }

    private fun filtered(rows: List<DeviceWithCurrentUser>, kind: DeviceSyncManager.Request.Kind) =
        DeviceFilter(mapDevices(component.settings.deviceId, rows, emptySet()), kind)

    // The user rows; a restricted user carries that word as its extra text (the user table keeps no change time).
    private suspend fun users(): List<UserRow> = runOnExecutor(Threads.instance.database()) {
        component.database().query("SELECT id, name, type, restricted FROM user ORDER BY id", null).use { row ->
            generateSequence { if (row.moveToNext()) row else null }.mapNotNull {
                val type = UserTypeConverter().fromStored(it.getString(2)) ?: return@mapNotNull null
                UserRow(it.getString(0), it.getString(1) ?: it.getString(0), type, 0L, if (it.getInt(3) != 0) RESTRICTED else "")
            }.toList()
        }
    }

    companion object {
        const val RESTRICTED = "restricted"

        /** A user's task; no table stores tasks, so each user's is named by the user's id. */
        fun taskOf(user: DeviceSyncManager.Record) = DeviceSyncManager.Task(
            DeviceSyncManager.Task.Entry(user.id, DeviceSyncManager.Task.TaskData(user.id)),
            DeviceSyncManager.Task.Transfer(DeviceSyncManager.Task.File(user.id))
        )

        fun userOf(user: DeviceSyncManager.Record) = DeviceSyncManager.User(user.id, user.kind, user.extra == RESTRICTED)
    }
}
