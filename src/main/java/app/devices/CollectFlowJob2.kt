package app.devices

import app.setup.BackTransitionSetup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowJob2(private val flow: Flow<BackTransitionSetup>) :
    suspend (FlowCollector<BackTransitionSetup.Ready>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BackTransitionSetup.Ready>) {
        // The collector receives nothing until the source flow emits a Ready state.
        flow.collect(FilterCollector(collector))
    }
}
