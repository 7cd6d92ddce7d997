package app.devices

import app.setup.SetupState
import kotlinx.coroutines.flow.FlowCollector

// Forwards only devices states to the downstream collector.
class FilterCollector(private val collector: FlowCollector<SetupState.Devices>) :
    FlowCollector<SetupState> {
    override suspend fun emit(value: SetupState) {
        // Other states are dropped without error, so downstream receives only Devices values, in
        // upstream order.
        if (value is SetupState.Devices) {
            collector.emit(value)
        }
    }
}
