package core

import android.content.Context
import api.ServerLogic

/** What the sign-in needs from the app: its context and the server it signs in to (the AppComponent). */
interface AppLogic {
    val context: Context
    val serverLogic: ServerLogic
}
