package app.session

import android.content.ComponentName

/** The last bound component, to be restored; [restored] is false until the screen has done so. */
data class RestoreState(val component: ComponentName, val restored: Boolean) : SessionState()
