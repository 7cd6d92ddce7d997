package app.info

object DeviceInfo {
    /** What is known of a device; empty until it is filled in. */
    data class Details(val name: String = "", val model: String = "")
}
