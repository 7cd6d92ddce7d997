package model

/** The id and name columns of a device row. */
data class DeviceIdAndName(val id: String?, val name: String?)
