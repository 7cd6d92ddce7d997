/*
 * Describes each mail sign-in screen as what it shows plus the callbacks it offers, one class for
 * each MailAuthState step; ErrorDialog is not a screen itself but sits on each of them.
 */
package app.signin.verify

/** What the mail sign-in screen shows; null actions mean a request is running. */
sealed class MailAuthScreen {
    class ErrorDialog(val error: MailAuthError, val onClose: () -> Unit)

    class EnterMail(val mail: String, val errorDialog: ErrorDialog?, val actions: Actions?) : MailAuthScreen() {
        class Actions(val updateMail: (String) -> Unit, val next: () -> Unit)
    }

    class ConfirmMail(val mail: String, val errorDialog: ErrorDialog?, val confirm: (() -> Unit)?) : MailAuthScreen()

    /**
     * selectedIndex points into options; null, the MailAuthState default, means nothing is picked
     * yet.
     */
    class Select(
        val options: List<String>,
        val selectedIndex: Int?,
        val errorDialog: ErrorDialog?,
        val actions: Actions?
    ) : MailAuthScreen() {
        class Actions(val select: (Int) -> Unit, val otherMail: () -> Unit, val confirm: (() -> Unit)?)
    }

    class EnterCode(val mail: String, val code: String, val errorDialog: ErrorDialog?, val actions: Actions?) : MailAuthScreen() {
        /**
         * A null back leaves the code step without a way back, while the code can still be typed
         * and confirmed.
         */
        class Actions(val updateCode: (String) -> Unit, val back: (() -> Unit)?, val confirm: () -> Unit)
    }
}
