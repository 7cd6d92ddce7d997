package app.category.dao

/** A device id with the server versions of its two crypt container metadata rows (null if missing). */
data class DeviceDetails(val deviceId: String?, val appBaseVersion: String?, val appDiffVersion: String?)
