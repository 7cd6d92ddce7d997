/*
 * A Robolectric test walks MailFlowBuilder from entering a mail address, through the code check,
 * to a family request and its review form. All events live in one MutableStateFlow. matchCases
 * sends every SetupEvent.Kind to the builder, which turns it into SetupState screens. The sign-in
 * code is read from the newest ServerApi log line, so the test depends on that line ending with
 * the code.
 */
package app.activitystate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.match.MatchCase
import app.flow.match.matchCases
import app.setup.SetupEvent
import app.setup.SetupState
import app.signin.verify.MailAuthScreen
import app.signin.verify.MailAuthState
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MailFlowTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun signInRequestsAFamilyForTheMailAndReviewsIt() = runBlocking {
        val component = AppComponent(ApplicationProvider.getApplicationContext<Application>())
        val scope = CoroutineScope(Dispatchers.Default)
        val events = MutableStateFlow<SetupEvent>(SetupEvent.Kind.Pending(MailAuthState.EnterMail(mail = "")))
        // The builder hands back untyped update functions. The cast assumes each one maps the
        // current event to a new SetupEvent, and synchronized stops two updates from both reading
        // the same old value.
        val callback = { update: Function1<*, *> -> synchronized(events) { events.value = (update as (Any?) -> SetupEvent)(events.value) } }
        val builder = MailFlowBuilder(
            component,
            events.filterIsInstance(),
            events.filterIsInstance<SetupEvent.Kind.Pending>().stateIn(scope),
            callback
        )
        val screens = events.matchCases<SetupEvent, SetupState>(MatchCase({ it is SetupEvent.Kind }, { it!!::class }, null, builder))
            .stateIn(scope, SharingStarted.Eagerly, null)
        // One picker lambda both selects a screen and unpacks what the test needs from it. next
        // waits up to 5000 ms for a screen where that result is non-null and returns it.
        suspend fun <T> next(pick: (SetupState?) -> T?): T = withTimeout(5000) { screens.filterNotNull().first { pick(it) != null }.let(pick)!! }

        // the sign-in: mail, code, token
        next { ((it as? SetupState.Ready)?.screen as? MailAuthScreen.EnterMail)?.actions }.updateMail("parent@example.org")
        // Waiting until the screen shows the entered mail keeps next from running on the old,
        // unchanged address.
        next { ((it as? SetupState.Ready)?.screen as? MailAuthScreen.EnterMail)?.takeIf { s -> s.mail != "" }?.actions }.next()
        val enterCode = next { ((it as? SetupState.Ready)?.screen as? MailAuthScreen.EnterCode)?.actions }
        // The code is the last space-separated word of the newest message logged under the
        // ServerApi tag.
        val code = ShadowLog.getLogsForTag("ServerApi").last().msg.substringAfterLast(' ')
        enterCode.updateCode(code)
        // Confirming waits for the screen to hold the typed code, for the same reason as the mail
        // step.
        next { ((it as? SetupState.Ready)?.screen as? MailAuthScreen.EnterCode)?.takeIf { s -> s.code == code }?.actions }.confirm()

        // a mail without a family is offered a request, which leads to its review
        val request = next { it as? SetupState.Request }
        assertEquals("parent@example.org", request.start.mailAddress.mail)
        request.request()
        // The request moves to a Review state whose viewState is a MailFlow.ViewState titled
        // "sign-in".
        val review = next { (it as? SetupState.Review)?.viewState as? MailFlow.ViewState }
        assertEquals("sign-in", review.title)
        assertTrue(review.editable)
        review.actions.form!!.primary("Family")
        // The form update arrives asynchronously, so the test waits for a form whose primary field
        // has changed, then checks it.
        assertEquals("Family", next { ((it as? SetupState.Review)?.viewState as? MailFlow.ViewState)?.form?.takeIf { f -> f.primary != "" } }.primary)

        // cancelling goes back to the request
        next { (it as? SetupState.Review)?.viewState as? MailFlow.ViewState }.actions.cancel!!()
        next { it as? SetupState.Request }
        scope.cancel()
    }
}
