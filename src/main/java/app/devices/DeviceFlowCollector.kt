/*
 * Maps each ServerStatus to a Boolean for the downstream collector, emitting true whenever
 * allows(5) returns false.
 */
package app.devices

import app.sync2.ServerStatus
import kotlinx.coroutines.flow.FlowCollector

class DeviceFlowCollector(downstream: FlowCollector<Boolean>) : FlowCollector<ServerStatus> {
   private val downstream: FlowCollector<Boolean>

   init {
      this.downstream = downstream
   }

   override suspend fun emit(value: ServerStatus) {
      this.downstream.emit(!value.allows(5))
   }
}
