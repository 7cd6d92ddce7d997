package app.time

import android.content.Context

/** Whether the time verifier is active, kept in the app's preferences. */
object TimeVerifier {
    fun setActive(context: Context, active: Boolean) {
        context.getSharedPreferences("time_verifier", Context.MODE_PRIVATE).edit().putBoolean("active", active).apply()
    }
}
