package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import idgen.RandomId

/**
 * The app's own settings, kept in its shared preferences: the picked time zone, the clock's
 * state (on or off, and when it was last reset) and this device's id.
 */
class Settings(context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    var zoneId: String?
        get() = preferences.getString(ZONE_ID, null)
        set(value) = preferences.edit().putString(ZONE_ID, value).apply()

    var clockEnabled: Boolean
        get() = preferences.getBoolean(CLOCK_ENABLED, true)
        set(value) = preferences.edit().putBoolean(CLOCK_ENABLED, value).apply()

    /** When the clock was last reset (ms since the epoch), or null before the first reset. */
    var clockStart: Long?
        get() = if (preferences.contains(CLOCK_START)) preferences.getLong(CLOCK_START, 0L) else null
        set(value) = preferences.edit().apply { if (value == null) remove(CLOCK_START) else putLong(CLOCK_START, value) }.apply()

    /** This device's id: made at random on first use, then kept. */
    val deviceId: String
        get() = synchronized(this) {
            preferences.getString(DEVICE_ID, null) ?: RandomId.instance.generate().also { preferences.edit().putString(DEVICE_ID, it).apply() }
        }

    fun zoneSetting(): LiveData<ZoneSetting?> = PreferenceLiveData(ZONE_ID) { ZoneSetting(zoneId) }

    fun clockEnabled(): LiveData<Boolean> = PreferenceLiveData(CLOCK_ENABLED) { clockEnabled }

    /** Holds [read]'s result while observed, read again whenever the preference [key] changes. */
    private inner class PreferenceLiveData<T>(private val key: String, private val read: () -> T) : LiveData<T>(),
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onActive() {
            preferences.registerOnSharedPreferenceChangeListener(this)
            value = read()
        }

        override fun onInactive() = preferences.unregisterOnSharedPreferenceChangeListener(this)

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changed: String?) {
            if (changed == key) value = read()
        }
    }

    private companion object {
        const val ZONE_ID = "zone_id"
        const val CLOCK_ENABLED = "clock_enabled"
        const val CLOCK_START = "clock_start"
        const val DEVICE_ID = "device_id"
    }
}
