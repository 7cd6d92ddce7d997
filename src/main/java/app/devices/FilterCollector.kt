package app.devices

import app.setup.BackTransitionSetup
import kotlinx.coroutines.flow.FlowCollector

// Forwards only ready states to the downstream collector.
class FilterCollector(private val collector: FlowCollector<BackTransitionSetup.Ready>) :
    FlowCollector<BackTransitionSetup> {
    override suspend fun emit(value: BackTransitionSetup) {
        // Other states are dropped without error, so downstream receives only Ready values, in
        // upstream order.
        if (value is BackTransitionSetup.Ready) {
            collector.emit(value)
        }
    }
}
