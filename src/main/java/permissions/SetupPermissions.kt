package permissions

import platform.Permission

/** The permissions list of the setup: what is granted, the rationale shown, and the request action. */
class SetupPermissions(val status: Status, val dialog: Dialog?, val onRequest: (Permission) -> Unit) {
    data class Status(
        val cameraGranted: Boolean,
        val notificationGranted: Boolean,
        val fcmAvailable: Boolean,
        val microphoneGranted: Boolean,
        val gpsEnabled: Boolean,
        val batteryOptimizationDismissed: Boolean,
        val microphoneEnabledDefault: Boolean
    )

    /** Why [permission] is asked for; confirming sends the request. */
    class Dialog(val permission: Permission, val onConfirm: () -> Unit, val onDismiss: () -> Unit)
}
