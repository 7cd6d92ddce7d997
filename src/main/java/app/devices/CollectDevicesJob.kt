package app.devices

import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectDevicesJob(private val flow: Flow<SetupState>) :
    suspend (FlowCollector<SetupState.Devices>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SetupState.Devices>) {
        // The collector receives nothing until the source flow emits a Devices state.
        flow.collect(FilterCollector(collector))
    }
}
