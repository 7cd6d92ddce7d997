package app.devices

import a0.h2_2
import app.executors.runOn
import app.items.DeviceItem
import app.setup.DeviceListTransition
import app.setup.SetupState
import app.sync2.AppComponent
import app.users.UserType
import app.users.ZoneSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.v_2
import kotlinx.coroutines.launch
import threads.Threads

class DeviceSyncManager {

    internal object IsNullFunction : Function1<ZoneSetting?, Boolean> {
        fun isNull(it: ZoneSetting?): Boolean {
            return it == null
        }

        override fun invoke(p1: ZoneSetting?): Boolean {
            return isNull(p1)
        }
    }

    interface Snapshot {
        interface Entry

        fun value(): Entry

        fun flag(): Boolean

        fun keys(): Set<String>
    }

    /**
     * Each snapshot maps to its key set; emit suspends until downstream has handled the value.
     */
    class KeysFlow(val upstream: Flow<Snapshot>) : Flow<Set<String>> {

        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            this.upstream.collect(KeysCollector(collector))
        }

        class KeysCollector(val downstream: FlowCollector<Set<String>>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(c: Snapshot) {
                val x = (c).keys()
                this.downstream.emit(x)
            }
        }
    }

    class FlagFlow(val upstream: Flow<Snapshot>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this.upstream.collect(FlagCollector(collector))
        }

        class FlagCollector(val downstream: FlowCollector<Boolean>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(c: Snapshot) {
                val x = (c).flag()
                this.downstream.emit(x)
            }
        }
    }

    class ValueFlow(val upstream: Flow<Snapshot>) : Flow<Snapshot.Entry> {

        override suspend fun collect(collector: FlowCollector<Snapshot.Entry>) {
            this.upstream.collect(ValueCollector(collector))
        }

        class ValueCollector(val downstream: FlowCollector<Snapshot.Entry>) :
            FlowCollector<Snapshot> {
            override suspend fun emit(c: Snapshot) {
                val x = (c).value()
                this.downstream.emit(x)
            }
        }
    }

    internal class ResultCombiner(private val options: Any) {
        suspend fun combine(
            sources: Any, items: UnlistedFirst.Item?, settings: ParentChildFilter.Children, extras: Any
        ): Any {
            // items is null when UnlistedFirst found no unexcluded device.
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
        suspend fun combine(items: List<DeviceItem>, excluded: Set<String>): Item? {
            // Keeps list order, so the earliest match wins. Yields null when items is empty or
            // every id is excluded.
            val c = (items).find { !excluded.contains((it).device().id()) }
            if (c == null) {
                return null
            } else {
                val value = (c)
                return Item(value)
            }
        }

        class Item(val value: DeviceItem)
    }

    internal class ParentChildFilter() {
        // Keeps only child records unless all are requested or every record is a parent.
        suspend fun compute(children: List<Record>, includeAll: Boolean): Children {
            var x: Children
            if (includeAll) {
                x = Children(children, true, false)
            } else {
                var isEmpty: Boolean
                if (children.isNotEmpty()) {
                    isEmpty = children.all { it.kind == UserType.Parent }
                } else {
                    isEmpty = true
                }
                if (!isEmpty) {
                    // Only Child records survive this filter; records of any other kind are
                    // dropped too.
                    val filter = children.filter { it.kind == UserType.Child }
                    x = Children(filter, false, true)
                } else {
                    x = Children(children, true, false)
                }
            }
            return x
        }

        class Children(val list: List<Record>, val includeAll: Boolean, val filtered: Boolean)
    }

    data class Record(
        val id: String, val name: String, val kind: UserType, val recent: Boolean, val extra: String
    )

    internal class RecordMapper() {
        suspend fun convert(rows: List<ZoneSetting>, since: Long): List<Record> {
            val mapped =
                (rows).map {
                    Record(
                        it.id(), it.name(), it.type(), it.updatedAt() >= since, it.extra()
                    )
                }
            return mapped
        }
    }

    internal class PollingEmitter(private val component: AppComponent) {
        // Emits the current clock value every five seconds, forever.
        suspend fun emitWith(collector: FlowCollector<Long>) {
            // The first value goes out before any delay. The loop never returns, so collecting
            // this ends only by cancellation.
            while (true) {
                collector.emit(this.component.clock().now())
                delay(5000L)
            }
        }
    }

    internal class DatabaseSetup(val component: AppComponent, val scope: CoroutineScope, val callbacks: h2_2) {
        fun launchJob() {
            return launch(scope, callbacks, component) { DatabaseTask(component).run() }
        }
    }

    internal class DatabaseTask(private val component: AppComponent) {
        suspend fun run() {
            val d = Threads.database
            // The dao call runs on Threads.database, not on the dispatcher of the launching scope.
            runOn(d) {
                DatabaseNudge(component).notifyDatabase()
            }
        }
    }

    internal class DatabaseNudge(private val component: AppComponent) {
        fun notifyDatabase() {
            this.component.database().dao().touch(1L)
        }
    }

    class IsSuccessFlow(private val upstream: Flow<SetupState>) : kotlinx.coroutines.flow.Flow<Boolean> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
            this.upstream.collect(IsSuccessCollector(collector))
        }

        class IsSuccessCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
        ) : kotlinx.coroutines.flow.FlowCollector<SetupState> {
            override suspend fun emit(c: SetupState) {
                // Emits for every state, false for anything but Success, unlike
                // SuccessValueCollector, which drops those states.
                val x = (c) is SetupState.Success
                this.downstream.emit(x)
            }
        }
    }

    internal class ForwardHandler(val flow: v_2<Snapshot?>, val scope: CoroutineScope, val callbacks: h2_2, val component: AppComponent) {
        fun onUpdate(it: Snapshot.Entry) {
            // Each entry starts its own coroutine, and onUpdate returns before the transition is
            // applied.
            return launch(this.scope, this.callbacks, this.component) { ForwardTask(it, this.flow).run() }
        }
    }

    internal class ForwardTask(private val entry: Snapshot.Entry, private val flow: v_2<Snapshot?>) {
        suspend fun run() {
            DeviceListTransition(this.entry).apply(this.flow)
        }
    }

    // Forwards only successful setup states, as their snapshot.
    class SuccessValueCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Snapshot>) : kotlinx.coroutines.flow.FlowCollector<SetupState> {
        override suspend fun emit(c: SetupState) {
            // Other states emit nothing, so downstream sees no value until the first Success
            // arrives.
            if (c is SetupState.Success) {
                val x = (c).snapshot()
                this.downstream.emit(x)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        internal fun launch(scope: CoroutineScope, callbacks: h2_2, component: AppComponent, task: suspend () -> Unit) {
            // Starts the task as a new coroutine of scope and returns without waiting for it.
            scope.launch { task() }
        }
    }
}
