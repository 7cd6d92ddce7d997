/*
 * Re-emits each value of the untyped source as an info stage item; a value that is not an Info
 * stage makes the cast throw.
 */
package app.activitystate

import app.setup.StageItem
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InfoItemFlow(private val source: Flow<*>) : Flow<StageItem.InfoItem> {

    override suspend fun collect(collector: FlowCollector<StageItem.InfoItem>) {
        source.collect {
            collector.emit(StageItem.InfoItem(it as SetupState.Stage.Info))
        }
    }
}
