package app.compat

import android.app.PendingIntent
import android.os.Build

class PendingIntentCompat {
    companion object {
        /**
         * The flags for a broadcast the system fills in (the USB permission result adds its extras): mutable from
         * API 31, where a flag is required, and allowed for an implicit intent from API 34.
         */
        val flags: Int
            get() = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                else -> 0
            }
    }
}
