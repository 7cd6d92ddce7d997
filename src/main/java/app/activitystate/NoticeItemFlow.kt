/*
 * Re-emits each value of the untyped source as a notice item; a value that is not a Notice stage
 * makes the cast throw.
 */
package app.activitystate

import app.setup.StageItem
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeItemFlow(private val source: Flow<*>) : Flow<StageItem.NoticeItem> {

    override suspend fun collect(collector: FlowCollector<StageItem.NoticeItem>) {
        source.collect {
            collector.emit(StageItem.NoticeItem(it as SetupState.Stage.Notice))
        }
    }
}
