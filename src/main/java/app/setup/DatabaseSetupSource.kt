package app.setup

import androidx.lifecycle.asFlow
import app.coroutines.runOnExecutor
import app.sync2.AppComponent
import entity.CacheEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import threads.Threads

/**
 * This device's setup as the database keeps it: the pending entries are the cache entries still
 * unprocessed (oldest first), and there is a setup while the auth token given at sign-in is stored.
 */
class DatabaseSetupSource(private val component: AppComponent) : SetupSource {
    // A signed-in setup's task changes go to the server it signed in to.
    private val current = object : SetupSource.Setup {
        override fun target(): String = component.host()
    }

    override suspend fun next(): SetupSource.Entry? = runOnExecutor(Threads.instance.database()) {
        component.database().cacheDao.getByStatus(CacheEntry.Status.Unprocessed)
            .firstNotNullOfOrNull { it.payload }?.let { SetupSource.Entry(it) }
    }

    override fun observe(): Flow<SetupSource.Setup?> =
        component.database().statusDao().authTokenLiveData().asFlow().map { if (it.isNullOrEmpty()) null else current }

    /**
     * Shows the mail sign-up and gives the token it kept (null: none); set by the screen whose jobs
     * ask for a setup (the devices overview), over which it shows.
     */
    var signUp: (suspend () -> String?)? = null

    /** The current setup; when there is none, the one the mail sign-up gives (null when it gives none). */
    override suspend fun obtain(): SetupSource.Setup? = observe().first() ?: signUp?.invoke()?.let { current }
}
