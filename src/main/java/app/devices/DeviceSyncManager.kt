/*
 * Holds the data types and small flow adapters behind a devices screen's sync state. Each of
 * KeysFlow, FlagFlow and ValueFlow maps every upstream Snapshot to one of its parts. IsSuccessFlow
 * turns setup states into a success flag, and SuccessValueCollector passes on only the snapshots
 * of successful states. Helper classes pick the first device not among excluded keys, narrow user
 * records to children, turn user rows into records marked recent against a timestamp, and emit the
 * clock every five seconds. A database update and device-list transitions are started through the
 * companion's launch, which returns without waiting for them.
 */
package app.devices

import androidx.compose.material.SnackbarHostState
import app.activitystate.ActivityStateFlows
import app.coroutines.runOnExecutor
import app.setup.DeviceListTransition
import app.setup.SetupState
import app.sync2.AppComponent
import app.users.UserRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import model.UserType
import threads.Threads

/**
 * Serves as a namespace for the nested types; the class itself holds no state.
 */
class DeviceSyncManager {

    /**
     * A singleton predicate usable wherever a (UserRow?) -> Boolean is expected; invoke delegates
     * to isNull, so both return true only for a null row.
     */
    internal object IsNullFunction : Function1<UserRow?, Boolean> {
        fun isNull(row: UserRow?): Boolean {
            return row == null
        }

        override fun invoke(row: UserRow?): Boolean {
            return isNull(row)
        }
    }

    /**
     * The three mapping flows below each read one part of a snapshot: value, flag or keys.
     */
    interface Snapshot {
        interface Entry

        fun value(): Entry

        fun flag(): Boolean

        fun keys(): Set<String>
    }

    /** The devices state's sync data: the selected files, the device list and the owner mark. */
    data class SyncState(val files: Set<String>, val list: DeviceList, val flag: Boolean) : Snapshot {
        /**
         * Wraps the device list so it can be a Snapshot.Entry; value() returns this wrapper rather
         * than the bare list.
         */
        data class DeviceList(val devices: List<Device>) : Snapshot.Entry

        override fun value(): Snapshot.Entry = list

        override fun flag(): Boolean = flag

        override fun keys(): Set<String> = files
    }

    /** One device row: the device, its current user, and whether it is this device or marked. */
    data class Device(
        private val device: model.Device,
        val currentUser: String?,
        private val currentUserType: UserType?,
        private val isCurrent: Boolean,
        val isMarked: Boolean
    ) {
        fun device(): model.Device = device

        fun isCurrentDevice(): Boolean = isCurrent

        fun userType(): UserType? = currentUserType
    }

    data class User(private val id: String, private val type: UserType, private val restricted: Boolean) {
        fun id(): String = id

        fun type(): UserType = type

        fun isRestricted(): Boolean = restricted
    }

    /** A user's task and the file it transfers. */
    data class Task(private val entry: Entry, val transfer: Transfer) {
        fun entry(): Entry = entry

        data class Entry(private val userId: String, private val taskData: TaskData) {
            fun userId(): String = userId

            fun taskData(): TaskData = taskData
        }

        data class TaskData(private val taskId: String) {
            fun taskId(): String = taskId
        }

        data class Transfer(val file: File)

        data class File(val id: String)
    }

    /** What the devices screen lists besides its state: the filtered devices and the users. */
    data class Mode(val devices: Filtered, val users: List<Record>)

    /**
     * Only groups Kind; it holds no state.
     */
    object Request {
        /** How many devices to show, narrowest first. */
        enum class Kind { BareMinimum, AllChildDevices, AllDevices }
    }

    /** The devices of one kind, whether that is all of them, and the next kind that shows more. */
    data class Filtered(val list: List<Device>, val showsAll: Boolean, val next: Request.Kind?)

    /**
     * A cold flow: each collect subscribes to upstream again and emits keys() of every snapshot in
     * order, with no deduplication, so equal key sets are emitted again.
     */
    class KeysFlow(val upstream: Flow<Snapshot>) : Flow<Set<String>> {

        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            this.upstream.collect(KeysCollector(collector))
        }

        class KeysCollector(val downstream: FlowCollector<Set<String>>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(value: Snapshot) {
                this.downstream.emit(value.keys())
            }
        }
    }

    /**
     * Same pattern as KeysFlow, emitting flag() of each snapshot.
     */
    class FlagFlow(val upstream: Flow<Snapshot>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this.upstream.collect(FlagCollector(collector))
        }

        class FlagCollector(val downstream: FlowCollector<Boolean>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(value: Snapshot) {
                this.downstream.emit(value.flag())
            }
        }
    }

    /**
     * Same pattern again, emitting value() of each snapshot.
     */
    class ValueFlow(val upstream: Flow<Snapshot>) : Flow<Snapshot.Entry> {

        override suspend fun collect(collector: FlowCollector<Snapshot.Entry>) {
            this.upstream.collect(ValueCollector(collector))
        }

        class ValueCollector(val downstream: FlowCollector<Snapshot.Entry>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(value: Snapshot) {
                this.downstream.emit(value.value())
            }
        }
    }

    /**
     * combine reads none of its inputs; it stores them with the constructor's options in a private
     * holder, so callers get back an opaque Any.
     */
    internal class ResultCombiner(private val options: Any) {
        suspend fun combine(
            sources: Any, items: UnlistedFirst.Item?, settings: ParentChildFilter.Children, extras: Any
        ): Any {
            return Combined(sources, items, settings, extras, this.options)
        }

        private class Combined(
            val sources: Any,
            val items: UnlistedFirst.Item?,
            val settings: ParentChildFilter.Children,
            val extras: Any,
            val options: Any
        )
    }

    internal class UnlistedFirst() {
        // First device whose id is not among the excluded keys.
        suspend fun combine(items: List<Device>, excluded: Set<String>): Item? {
            // find keeps list order, so devices with ids a, b and c with excluded {a} yield an
            // Item for b; an empty list, or one whose ids are all excluded, gives null.
            val first = items.find { !excluded.contains(it.device().id) }
            if (first == null) {
                return null
            } else {
                return Item(first)
            }
        }

        class Item(val value: Device)
    }

    internal class ParentChildFilter() {
        // Keeps only child records unless all are requested or every record is a parent.
        suspend fun compute(records: List<Record>, includeAll: Boolean): Children {
            var result: Children
            // With includeAll set, every record is kept and the result reports includeAll true and
            // filtered false.
            if (includeAll) {
                result = Children(records, true, false)
            } else {
                var allParents: Boolean
                if (records.isNotEmpty()) {
                    allParents = records.all { it.kind == UserType.Parent }
                } else {
                    // An empty list counts as all parents, so it also comes back unfiltered and
                    // marked as showing all.
                    allParents = true
                }
                if (!allParents) {
                    // E.g. one Parent and two Child records give just the two children, marked
                    // includeAll false and filtered true; records of any kind other than Parent or
                    // Child are dropped as well.
                    val filter = records.filter { it.kind == UserType.Child }
                    result = Children(filter, false, true)
                } else {
                    result = Children(records, true, false)
                }
            }
            return result
        }

        class Children(val list: List<Record>, val includeAll: Boolean, val filtered: Boolean)
    }

    data class Record(
        val id: String, val name: String, val kind: UserType, val recent: Boolean, val extra: String
    )

    internal class RecordMapper() {
        /**
         * Keeps row order and count; recent is true when updatedAt is at least since, so with
         * since 1000 a row updated at 1000 is recent and one at 999 is not.
         */
        suspend fun convert(rows: List<UserRow>, since: Long): List<Record> {
            return rows.map {
                Record(
                    it.id(), it.name(), it.type(), it.updatedAt() >= since, it.extra()
                )
            }
        }
    }

    internal class PollingEmitter(private val component: AppComponent) {
        // Emits the current clock value every five seconds, forever.
        suspend fun emitWith(collector: FlowCollector<Long>) {
            // The first value is emitted at once, before any delay; the loop ends only when emit
            // throws or the collecting coroutine is cancelled during the delay.
            while (true) {
                collector.emit(this.component.clock().now())
                delay(5000L)
            }
        }
    }

    internal class DatabaseSetup(val component: AppComponent, val scope: CoroutineScope, val snackbar: SnackbarHostState) {
        /**
         * Returns right after scheduling the task, so the database update happens later.
         */
        fun launchJob() {
            return launch(scope, snackbar, component) { DatabaseTask(component).run() }
        }
    }

    internal class DatabaseTask(private val component: AppComponent) {
        suspend fun run() {
            // The call is handed to the database executor from Threads instead of running on the
            // caller's thread.
            runOnExecutor(Threads.instance.database()) {
                DatabaseNudge(component).notifyDatabase()
            }
        }
    }

    internal class DatabaseNudge(private val component: AppComponent) {
        fun notifyDatabase() {
            // Runs on whatever thread calls it; DatabaseTask calls it on the database executor.
            this.component.database().statusDao().touch(1L)
        }
    }

    class IsSuccessFlow(private val upstream: Flow<SetupState>) : kotlinx.coroutines.flow.Flow<Boolean> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
            this.upstream.collect(IsSuccessCollector(collector))
        }

        class IsSuccessCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
        ) : kotlinx.coroutines.flow.FlowCollector<SetupState> {
            override suspend fun emit(value: SetupState) {
                // Emits one boolean for every state, true only for SetupState.Success; other
                // states give false instead of being skipped.
                this.downstream.emit(value is SetupState.Success)
            }
        }
    }

    internal class ForwardHandler(val flow: MutableStateFlow<SetupState>, val scope: CoroutineScope, val snackbar: SnackbarHostState, val component: AppComponent) {
        /**
         * Each call starts its own task and returns at once; the transition reaches the shared
         * flow later.
         */
        fun onUpdate(list: SyncState.DeviceList) {
            return launch(this.scope, this.snackbar, this.component) { ForwardTask(list, this.flow).run() }
        }
    }

    internal class ForwardTask(private val entry: SyncState.DeviceList, private val flow: MutableStateFlow<SetupState>) {
        suspend fun run() {
            // Applies the new list to the MutableStateFlow that ForwardHandler passed in.
            DeviceListTransition(this.entry).apply(this.flow)
        }
    }

    // Forwards only successful setup states, as their snapshot.
    class SuccessValueCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Snapshot>) : kotlinx.coroutines.flow.FlowCollector<SetupState> {
        override suspend fun emit(value: SetupState) {
            // Unlike IsSuccessCollector, states other than success emit nothing, so downstream
            // sees only snapshots.
            if (value is SetupState.Success) {
                this.downstream.emit(value.snapshot())
                return
            }
        }
    }

    companion object {
        /**
         * Shared by DatabaseSetup and ForwardHandler so both start their work the same way.
         */
        @JvmStatic
        internal fun launch(scope: CoroutineScope, snackbar: SnackbarHostState, component: AppComponent, task: suspend () -> Unit) {
            // Starts the task as a new coroutine of scope and returns without waiting for it; a
            // failure shows a generic error message, as in the activity state's actions.
            ActivityStateFlows.launchSafely(scope, snackbar, component, task)
        }
    }
}
