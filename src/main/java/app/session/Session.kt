package app.session

import android.content.ComponentName
import android.content.Context

/** The session's stored settings: its flags, its timeout and the component it was last bound to. */
class Session(context: Context) {
    private val preferences = Preferences(context)

    fun preferences() = preferences

    class Preferences(context: Context) {
        private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

        fun hasFlag(flag: Long) = preferences.getLong("flags", 0L) and flag == flag

        fun timeoutSeconds() = preferences.getInt("timeout_seconds", 0)

        fun lastComponent(): ComponentName? =
            preferences.getString("last_component", null)?.let { ComponentName.unflattenFromString(it) }

        fun unbind(component: ComponentName) {
            if (lastComponent() == component) preferences.edit().remove("last_component").commit()
        }
    }
}
