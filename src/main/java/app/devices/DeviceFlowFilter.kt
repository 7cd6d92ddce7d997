/*
 * Turns a ServerStatus flow into a Boolean flow; each collect subscribes to the source again and
 * passes every status through DeviceFlowCollector.
 */
package app.devices

import app.sync2.ServerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceFlowFilter(source: Flow<ServerStatus>) : Flow<Boolean> {
   private val source: Flow<ServerStatus>

   init {
      this.source = source
   }

   override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect(DeviceFlowCollector(collector))
   }
}
