package platform

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** What the device grants and enables for the app, read from the platform each time. */
class PlatformIntegration(private val context: Context) {
    private fun isGranted(permission: Permission) =
        ContextCompat.checkSelfPermission(context, permission.manifestName) == PackageManager.PERMISSION_GRANTED

    fun isCameraGranted() = isGranted(Permission.Camera)

    fun isNotificationGranted() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Push messages need the platform's services package on the device. */
    fun isFcmAvailable() = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isMicrophoneGranted() = isGranted(Permission.Microphone)

    /** [default] is the answer on a device without a location service. */
    fun isGpsEnabled(default: Boolean) =
        context.getSystemService(LocationManager::class.java)?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: default

    fun isBatteryOptimizationDismissed() =
        context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
}
