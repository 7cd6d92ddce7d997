/*
 * Drives the mail sign-in screen through its actions, much as a user would, under Robolectric.
 * CodeVerifier.screen turns the shared MutableStateFlow of MailAuthState into a flow of
 * MailAuthScreen values. State changes go back through the update lambda, messages go to the
 * SnackbarHostState, and each issued token is appended to tokens. The mailed code is read from the
 * last log line tagged "ServerApi". Each test requests a code first, then confirms it, mistypes
 * it, lets it expire, or repeats the request until the rate limit applies.
 */
package app.signin.verify

import androidx.compose.material.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import app.sync2.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CodeVerifierTest {
    /**
     * The tests also read this component's context for the expected snackbar strings.
     */
    private val logic = AppComponent(ApplicationProvider.getApplicationContext())
    /**
     * Every test starts on the mail entry step with an empty address.
     */
    private val state = MutableStateFlow<MailAuthState>(MailAuthState.EnterMail(mail = ""))
    private val snackbar = SnackbarHostState()
    private val tokens = mutableListOf<String>()

    /**
     * stateIn with Eagerly and a null initial value starts collecting at once in backgroundScope,
     * so screen.value follows each change after runCurrent.
     */
    private fun TestScope.screen(): StateFlow<MailAuthScreen?> =
        CodeVerifier.screen(this.backgroundScope, state, { f -> state.update(f) }, logic, snackbar) { tokens.add(it) }
            .stateIn(backgroundScope, SharingStarted.Eagerly, null)

    // enter the mail, ask for the code, read it from the stand-in's mail
    private fun TestScope.requestCode(screen: StateFlow<MailAuthScreen?>, mail: String): String {
        (screen.value as MailAuthScreen.EnterMail).actions!!.updateMail(mail)
        // runCurrent between actions lets each state update reach screen.value before the next
        // cast.
        runCurrent()
        (screen.value as MailAuthScreen.EnterMail).actions!!.next()
        runCurrent()
        // The code is the text after the last space of the latest log message.
        return ShadowLog.getLogsForTag("ServerApi").last().msg.substringAfterLast(' ')
    }

    @Test
    fun signsInWithTheMailedCode() = runTest {
        val screen = screen()
        runCurrent()
        val code = requestCode(screen, "parent@example.org")

        val enterCode = screen.value as MailAuthScreen.EnterCode
        assertEquals("parent@example.org", enterCode.mail)
        enterCode.actions!!.updateCode(code)
        runCurrent()
        (screen.value as MailAuthScreen.EnterCode).actions!!.confirm()
        runCurrent()

        assertEquals(1, tokens.size)
        // A successful confirm yields exactly one token, 32 characters long.
        assertEquals(32, tokens[0].length)
    }

    @Test
    fun wrongCodeKeepsTheScreenBusyUntilTheSnackbarEndsAndIgnoresASecondTap() = runTest {
        val screen = screen()
        runCurrent()
        val code = requestCode(screen, "parent@example.org")
        // This picks a six-digit value that is sure to differ from the real code.
        val wrong = if (code == "123456") "654321" else "123456"
        (screen.value as MailAuthScreen.EnterCode).actions!!.updateCode(wrong)
        runCurrent()
        // The captured actions are reused for a second confirm, which must not start another check
        // or add a token.
        val actions = (screen.value as MailAuthScreen.EnterCode).actions!!
        actions.confirm()
        runCurrent()
        actions.confirm()
        runCurrent()

        assertEquals(logic.context.getString(app.R.string.mail_snackbar_wrong_code), snackbar.currentSnackbarData!!.message)
        // Null actions mean the screen is busy, so input is locked while the wrong-code snackbar
        // is shown.
        assertNull((screen.value as MailAuthScreen.EnterCode).actions)
        // Dismissing the snackbar ends the busy period. After that, the code field is empty and
        // the actions are back.
        snackbar.currentSnackbarData!!.dismiss()
        runCurrent()

        val after = screen.value as MailAuthScreen.EnterCode
        assertEquals("", after.code)
        assertTrue(after.actions != null && tokens.isEmpty())
        assertNull(snackbar.currentSnackbarData)
    }

    @Test
    fun expiredCodeShowsItsSnackbarAndFreesTheScreen() = runTest {
        val screen = screen()
        runCurrent()
        val code = requestCode(screen, "parent@example.org")
        (screen.value as MailAuthScreen.EnterCode).actions!!.updateCode(code)
        runCurrent()
        // The Robolectric clock moves 11 minutes past the request before confirming, which is
        // enough for the code to count as expired.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
        (screen.value as MailAuthScreen.EnterCode).actions!!.confirm()
        runCurrent()

        assertEquals(logic.context.getString(app.R.string.mail_snackbar_code_expired), snackbar.currentSnackbarData!!.message)
        // Unlike the wrong-code case, the actions are available again right after the expired
        // message.
        assertTrue((screen.value as MailAuthScreen.EnterCode).actions != null && tokens.isEmpty())
    }

    @Test
    fun rateLimitShowsAnErrorDialogThatCloses() = runTest {
        val screen = screen()
        runCurrent()
        // Four requests for the same address in a row. The ?. chain skips the back action when the
        // screen did not move to EnterCode.
        repeat(4) {
            requestCode(screen, "parent@example.org")
            (screen.value as? MailAuthScreen.EnterCode)?.actions?.back?.invoke()
            runCurrent()
        }

        // After these requests the mail screen carries an error dialog with RateLimited, and
        // onClose removes it.
        val dialog = (screen.value as MailAuthScreen.EnterMail).errorDialog!!
        assertEquals(MailAuthError.RateLimited, dialog.error)
        dialog.onClose()
        runCurrent()
        assertNull((screen.value as MailAuthScreen.EnterMail).errorDialog)
    }
}
