package network

/**
 * Why the app can't reach its server, or the last error it got from it.
 */
sealed class NetworkState {
    object MissingPermission : NetworkState()
    object NoNetwork : NetworkState()
    data class Error(val message: String) : NetworkState()
}
