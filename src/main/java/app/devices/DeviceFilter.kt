/*
 * Filters a device list into three nested views: the current device plus devices needing
 * attention, those plus child-user devices, and all devices. It returns the requested view, a flag
 * for whether nothing was removed, and the next wider kind that would actually add devices.
 */
package app.devices

import model.UserType

object DeviceFilter {
   // Narrows the devices to the requested kind and names the next broader kind that would show more.
   operator fun invoke(
      devices: List<DeviceSyncManager.Device>,
      kind: DeviceSyncManager.Request.Kind
   ): DeviceSyncManager.Filtered {
      // Both narrower lists are built whatever the kind is, because the choice of next compares
      // their sizes.
      val bareMinimum = devices.filter { it.isCurrentDevice() || it.device().needsAttention() }
      val withChildDevices = devices.filter {
         it.isCurrentDevice() || it.device().needsAttention() || it.userType() === UserType.Child
      }

      val filtered: List<DeviceSyncManager.Device> = when (kind) {
         DeviceSyncManager.Request.Kind.BareMinimum -> bareMinimum
         DeviceSyncManager.Request.Kind.AllChildDevices -> withChildDevices
         DeviceSyncManager.Request.Kind.AllDevices -> devices
      }

      val next: DeviceSyncManager.Request.Kind? = when (kind) {
         // Example: with 5 devices, 2 bare-minimum and 2 with children, the sizes are 2, 2 and 5,
         // so the child step adds nothing and next skips straight to AllDevices.
         DeviceSyncManager.Request.Kind.BareMinimum -> if (bareMinimum.size != withChildDevices.size) {
            DeviceSyncManager.Request.Kind.AllChildDevices
         } else if (bareMinimum.size != devices.size) {
            DeviceSyncManager.Request.Kind.AllDevices
         } else {
            null
         }
         DeviceSyncManager.Request.Kind.AllChildDevices -> if (withChildDevices.size != devices.size) {
            DeviceSyncManager.Request.Kind.AllDevices
         } else {
            null
         }
         DeviceSyncManager.Request.Kind.AllDevices -> null
      }

      // The second argument is true only when the chosen view kept every device.
      return DeviceSyncManager.Filtered(
         filtered,
         filtered.size == devices.size,
         next
      )
   }
}
