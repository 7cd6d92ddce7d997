package hosts

import android.net.Uri

object HostNames {
    /** The host part of a server address, or the address itself when it has none. */
    fun of(host: String): String = Uri.parse(host).host ?: host
}
