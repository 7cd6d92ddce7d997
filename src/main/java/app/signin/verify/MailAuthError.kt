/*
 * The errors a mail sign-in step can keep and show; only Other carries a message.
 */
package app.signin.verify

sealed class MailAuthError {
    object Blocked : MailAuthError()
    object NotAllowed : MailAuthError()
    object RateLimited : MailAuthError()
    data class Other(val message: String) : MailAuthError()
}
