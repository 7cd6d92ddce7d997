package network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network as AndroidNetwork
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

/**
 * The device's network as the app sees it: whether it may look at it, whether it is connected,
 * and the last error the server connection reported.
 */
class Network(private val context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The last error of a server request, empty while the last one went through. */
    @Volatile
    var lastError: String = ""

    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    val state: NetworkState
        get() = when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED -> NetworkState.MissingPermission
            !isConnected() -> NetworkState.NoNetwork
            else -> NetworkState.Error(lastError)
        }

    /** Whether the device is connected, updated whenever a network comes or goes while observed. */
    fun connected(): LiveData<Boolean> = object : LiveData<Boolean>() {
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: AndroidNetwork) = postValue(isConnected())
            override fun onLost(network: AndroidNetwork) = postValue(isConnected())
        }

        override fun onActive() {
            value = isConnected()
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }

        override fun onInactive() = connectivityManager.unregisterNetworkCallback(callback)
    }
}
