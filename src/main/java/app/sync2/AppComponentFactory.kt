package app.sync2

import android.content.Context
import androidx.annotation.VisibleForTesting

/**
 * Hands out the app's one [AppComponent], made on first use for the application's context.
 */
object AppComponentFactory {
    private var component: AppComponent? = null

    fun create(context: Context): AppComponent {
        val application = context.applicationContext
        return synchronized(this) {
            component?.takeIf { it.context === application } ?: AppComponent(application).also { component = it }
        }
    }

    /** Makes [component] the one handed out (a test's made-up clock, for one). */
    @VisibleForTesting
    fun install(component: AppComponent) = synchronized(this) { this.component = component }
}
