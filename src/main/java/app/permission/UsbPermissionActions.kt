package app.permission

import java.util.UUID

class UsbPermissionActions {
    companion object {
        /** A broadcast action no other monitor uses, so only its own permission results reach it. */
        fun createPermissionAction(): String = "app.permission.USB_PERMISSION." + UUID.randomUUID()
    }
}
