package app.sync2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.R
import idgen.AppDatabase
import connection.ConnectionStatus
import network.Network

/**
 * The app's connection to its server: online while the device is connected and the app holds the
 * server's auth token (given at sign-in).
 */
class ServerConnection(private val context: Context, private val network: Network, private val database: AppDatabase) {
    val status: LiveData<ConnectionStatus> = MediatorLiveData<ConnectionStatus>().apply {
        val connected = network.connected()
        val authToken = database.statusDao().authTokenLiveData()
        val update = { _: Any? -> value = statusOf(connected.value == true, authToken.value.orEmpty()) }
        addSource(connected, update)
        addSource(authToken, update)
    }

    private fun statusOf(connected: Boolean, authToken: String) =
        if (connected && authToken.isNotEmpty()) ConnectionStatus.Online else ConnectionStatus.Offline

    /**
     * Checks the connection again (on a background thread: it reads the database): null when it
     * is online, else why not, which the network state then shows as its error.
     */
    fun refresh(): String? {
        val error = when {
            !network.isConnected() -> context.getString(R.string.connection_no_network)
            database.statusDao().authToken().isEmpty() -> context.getString(R.string.connection_not_signed_in)
            else -> null
        }
        network.lastError = error.orEmpty()
        return error
    }
}
