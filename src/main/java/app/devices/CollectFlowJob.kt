package app.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collected value goes through SuccessValueCollector before reaching the given collector.
 */
class CollectFlowJob(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(SuccessValueCollector(collector))
    }
}
