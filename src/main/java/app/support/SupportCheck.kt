package app.support

import android.os.Build

object SupportCheck {
    /** The activity state needs the usage statistics of Android 10 (API 29) or later. */
    fun isSupported(sdkLevel: Int) = sdkLevel >= Build.VERSION_CODES.Q
}
