package app.session

import android.content.ComponentName
import android.content.Context

/** The session: its user (empty while none is signed in) and its stored settings. */
class Session(private val context: Context) {
    private val preferences = Preferences(context)

    fun preferences() = preferences

    fun userId(): String = context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("user_id", null).orEmpty()

    /** Makes [userId] the session's user (the login panel signs a user in). */
    fun signIn(userId: String) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit()
    }

    class Preferences(context: Context) {
        private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

        /** The flags, the timeout and the component it was last bound to. */
        fun hasFlag(flag: Long) = preferences.getLong("flags", 0L) and flag == flag

        fun timeoutSeconds() = preferences.getInt("timeout_seconds", 0)

        fun lastComponent(): ComponentName? =
            preferences.getString("last_component", null)?.let { ComponentName.unflattenFromString(it) }

        fun unbind(component: ComponentName) {
            if (lastComponent() == component) preferences.edit().remove("last_component").commit()
        }
    }
}
