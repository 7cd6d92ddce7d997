package app.session

import android.content.ComponentName
import android.content.Context
import idgen.AppDatabase

/** The session: its user (empty while none is signed in) and its stored settings. */
class Session(private val context: Context, database: AppDatabase) {
    private val preferences = Preferences(database)

    fun preferences() = preferences

    fun userId(): String = context.getSharedPreferences("session", Context.MODE_PRIVATE).getString("user_id", null).orEmpty()

    /** Makes [userId] the session's user (the login panel signs a user in). */
    fun signIn(userId: String) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit()
    }

    /** The monitor's settings, rows of the database's settings table; read and written on the database thread. */
    class Preferences(private val database: AppDatabase) {
        private fun value(key: String): String? = database.query("SELECT value FROM settings WHERE `key` = ?", arrayOf(key)).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

        /** The flags, the timeout and the component it was last bound to. */
        fun hasFlag(flag: Long) = (value("flags")?.toLong() ?: 0L) and flag == flag

        fun timeoutSeconds() = value("timeout_seconds")?.toInt() ?: 0

        fun lastComponent(): ComponentName? = value("last_component")?.let { ComponentName.unflattenFromString(it) }

        fun unbind(component: ComponentName) {
            if (lastComponent() == component) {
                database.openHelper.writableDatabase.execSQL("DELETE FROM settings WHERE `key` = ?", arrayOf("last_component"))
            }
        }
    }
}
