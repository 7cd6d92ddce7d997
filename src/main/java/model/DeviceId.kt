package model

/** The id column of a device row. */
data class DeviceId(val id: String?)
