/*
 * Holds the mail sign-in's step as immutable data, so each change is a new value; withError gives
 * the same step with only its error replaced, and null clears it, which lets a failed request show
 * over a step without leaving it.
 */
package app.signin.verify

/** Where the mail sign-in stands; each step keeps the error shown over it. */
sealed class MailAuthState {
    abstract val error: MailAuthError?

    abstract fun withError(error: MailAuthError?): MailAuthState

    data class EnterMail(val mail: String, override val error: MailAuthError? = null) : MailAuthState() {
        override fun withError(error: MailAuthError?) = copy(error = error)
    }

    data class ConfirmMail(val mail: String, override val error: MailAuthError? = null) : MailAuthState() {
        override fun withError(error: MailAuthError?) = copy(error = error)
    }

    data class Select(
        val options: List<String>,
        val selectedIndex: Int? = null,
        override val error: MailAuthError? = null
    ) : MailAuthState() {
        override fun withError(error: MailAuthError?) = copy(error = error)
    }

    /**
     * previous is a whole MailAuthState, so the step before the code is kept with its own fields
     * and error.
     */
    data class EnterCode(
        val mail: String,
        val code: String,
        val previous: MailAuthState,
        val mailToken: String,
        override val error: MailAuthError? = null
    ) : MailAuthState() {
        override fun withError(error: MailAuthError?) = copy(error = error)
    }
}
