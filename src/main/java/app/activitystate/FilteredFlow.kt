package app.activitystate

import app.setup.CacheOwner
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<*>) : Flow<CacheOwner.NoticeItem> {

    override suspend fun collect(collector: FlowCollector<CacheOwner.NoticeItem>) {
        source.collect {
            // Every item must be a Stage.Notice; any other item throws ClassCastException and ends
            // collection.
            collector.emit(CacheOwner.NoticeItem(it as SetupState.Stage.Notice))
        }
    }
}
