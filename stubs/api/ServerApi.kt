// Stand-in for the sign-in server: it keeps its state in memory, issues a login code per mail and
// accepts only the code it issued, within its lifetime, once. The code is "mailed" to the log
// (tag "ServerApi"), which is where a user of this stand-in reads it.
package api

import android.os.SystemClock
import android.util.Log
import java.security.SecureRandom
import mail.AddressKind
import mail.MailAddress

class ServerApi {
    private class IssuedCode(val mail: String, val code: String, val issuedAt: Long)

    private val random = SecureRandom()
    private val issued = mutableMapOf<String, IssuedCode>()
    private val requests = mutableMapOf<String, MutableList<Long>>()
    private val signedIn = mutableMapOf<String, String>()

    /** Issues a code for [mail], sends it, and returns the token that names this code request. */
    suspend fun sendMailLoginCode(mail: String): String = synchronized(this) {
        if (!MAIL.matches(mail)) throw BadRequestException("invalid mail")

        val now = SystemClock.elapsedRealtime()
        val recent = requests.getOrPut(mail) { mutableListOf() }
        recent.removeAll { now - it > RATE_WINDOW_MS }
        if (recent.size >= RATE_LIMIT) throw RateLimitException()
        recent.add(now)

        val code = (random.nextInt(900_000) + 100_000).toString()
        val mailToken = newToken()
        issued[mailToken] = IssuedCode(mail, code, now)
        Log.i(TAG, "mail to $mail: login code $code")

        mailToken
    }

    /** Exchanges the code sent for [mailToken] for an auth token. */
    suspend fun getTokenByMailCode(mailToken: String, code: String): String = synchronized(this) {
        val entry = issued[mailToken] ?: throw BadRequestException("unknown mail token")
        if (entry.code != code) throw BadRequestException("wrong code")
        issued.remove(mailToken)
        if (SystemClock.elapsedRealtime() - entry.issuedAt > CODE_LIFETIME_MS) throw CodeExpiredException()

        newToken().also { signedIn[it] = entry.mail }
    }

    /** The mail that [authToken] was issued for; no family is kept here, so none has one. */
    suspend fun lookupAddress(authToken: String): MailAddress = synchronized(this) {
        val mail = signedIn[authToken]

        if (mail == null) MailAddress("", AddressKind.Invalid) else MailAddress(mail, AddressKind.MailAddressWithoutFamily)
    }

    private fun newToken(): String {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private companion object {
        const val TAG = "ServerApi"
        const val CODE_LIFETIME_MS = 10 * 60 * 1000L
        const val RATE_WINDOW_MS = 60 * 60 * 1000L
        const val RATE_LIMIT = 3
        val MAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
