package app.category.dao

/** The id and apps_version columns of a device row. */
data class DeviceAppsVersion(val id: String?, val appsVersion: String?)
