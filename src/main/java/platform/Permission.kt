package platform

import android.Manifest

/** A runtime permission the setup asks for, by its manifest name. */
enum class Permission(val manifestName: String) {
    Camera(Manifest.permission.CAMERA),
    Notification(Manifest.permission.POST_NOTIFICATIONS),
    Microphone(Manifest.permission.RECORD_AUDIO)
}
