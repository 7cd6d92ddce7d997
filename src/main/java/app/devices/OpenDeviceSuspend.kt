/*
 * Applies a ManageDeviceTransition keyed by the device's id to the shared state flow.
 */
package app.devices

import kotlinx.coroutines.flow.MutableStateFlow
import app.setup.ManageDeviceTransition

suspend fun OpenDeviceSuspend(device: DeviceSyncManager.Device, stateFlow: MutableStateFlow<Any>) {
   ManageDeviceTransition(device.device().id).apply(stateFlow)
}
