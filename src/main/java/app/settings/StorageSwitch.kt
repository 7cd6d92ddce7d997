package app.settings

/**
 * Whether the data store reads the Room tables (on, the default) or still the legacy files (off);
 * read on every load, so a change applies to the next one.
 */
class StorageSwitch private constructor() {
    companion object {
        @Volatile
        var isEnabled: Boolean = true
    }
}
