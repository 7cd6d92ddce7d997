package app.activitystate

import app.setup.CacheOwner
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<*>) : Flow<CacheOwner.InfoItem> {

    override suspend fun collect(collector: FlowCollector<CacheOwner.InfoItem>) {
        source.collect {
            // Every item must be a Stage.Info; any other item throws ClassCastException and ends
            // collection.
            collector.emit(CacheOwner.InfoItem(it as SetupState.Stage.Info))
        }
    }
}
