/*
 * Converts device rows with their current user into Device records, marking the row whose id
 * equals currentDeviceId and every row whose id is in markedDeviceIds.
 */
package app.devices

import app.category.dao.DeviceWithCurrentUser

fun mapDevices(
   currentDeviceId: String,
   devices: List<DeviceWithCurrentUser>,
   markedDeviceIds: Set<String>
): List<DeviceSyncManager.Device> {
   return devices.map { next ->
      DeviceSyncManager.Device(
         next.device(),
         next.currentUser(),
         next.currentUserType(),
         next.device().id == currentDeviceId,
         markedDeviceIds.contains(next.device().id)
      )
   }
}
