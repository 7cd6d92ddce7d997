/*
 * Wraps the given Snapshot collector in DeviceSyncManager.SuccessValueCollector and feeds it every
 * SetupState the source flow emits.
 */
package app.devices

import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowJob(private val flow: Flow<SetupState>) : suspend (FlowCollector<DeviceSyncManager.Snapshot>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DeviceSyncManager.Snapshot>) {
        // Suspends until the source flow completes or the coroutine is cancelled.
        flow.collect(DeviceSyncManager.SuccessValueCollector(collector))
    }
}
