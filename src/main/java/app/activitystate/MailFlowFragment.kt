package app.activitystate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.R
import app.flow.match.MatchCase
import app.flow.match.matchCases
import app.search.AuthenticateByMailScreen
import app.setup.SetupEvent
import app.setup.SetupState
import app.setup.composeScreen
import app.signin.verify.MailAuthState
import app.signin.verify.keepAuthToken
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One mail sign-up: its events go through matchCases to the mail flow, which shows the sign-in
 * (Ready), the request for the mail it gave (Request) and the review (Review). Every event goes to
 * the mail flow; one it has no screen for (the confirm's SetupPending, a Reset, an Empty) ends it.
 */
internal class MailSignUp(private val component: AppComponent, scope: CoroutineScope) {
    private val start = SetupEvent.Kind.Pending(MailAuthState.EnterMail(mail = ""))
    val events = MutableStateFlow<SetupEvent>(start)
    private var reviewed: SetupEvent.Kind.Loaded? = null

    @Suppress("UNCHECKED_CAST")
    private val update = { change: Function1<*, *> ->
        synchronized(events) {
            (events.value as? SetupEvent.Kind.Loaded)?.let { reviewed = it }
            events.value = (change as (Any?) -> SetupEvent)(events.value)
        }
    }

    val screens: StateFlow<SetupState?> = events.matchCases<SetupEvent, SetupState>(
        MatchCase({ it is SetupEvent }, { it!!::class }, null, MailFlowBuilder(
            component,
            events.filterIsInstance(),
            events.filterIsInstance<SetupEvent.Kind.Pending>().stateIn(scope, SharingStarted.Eagerly, start),
            update
        ))
    ).stateIn(scope, SharingStarted.Eagerly, null)

    /** The token of the account whose review was confirmed, kept; null when the sign-up was dropped. */
    suspend fun result(): String? {
        val end = events.first { it === SetupEvent.SetupPending || it is SetupEvent.Kind.Reset || it is SetupEvent.Kind.Empty }
        val token = reviewed?.address?.takeIf { end === SetupEvent.SetupPending } ?: return null
        keepAuthToken(component, token)
        return token
    }
}

/**
 * The mail sign-up, shown over the screen that asked for a setup (SetupSource.obtain) until it ends:
 * its result is the token it kept, null when it was dropped or left (Back).
 */
class MailFlowFragment : DialogFragment() {
    private val result = CompletableDeferred<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val signUp = MailSignUp(AppComponentFactory.create(requireContext()), lifecycleScope)
        lifecycleScope.launch {
            result.complete(signUp.result())
            // the screen that asked may have gone with its result (a child opened), and this with it
            if (isAdded) dismiss()
        }
        return composeScreen { signUp.screens.collectAsState().value?.let { MailFlowState(it) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        result.complete(null)
    }

    companion object {
        private const val TAG = "mail sign-up"

        /** Shows the mail sign-up over the screens of [manager] (or waits for the one shown) and gives its result. */
        suspend fun signUp(manager: FragmentManager): String? {
            val shown = manager.findFragmentByTag(TAG) as? MailFlowFragment ?: MailFlowFragment().also { it.showNow(manager, TAG) }
            return shown.result.await()
        }
    }
}

@Composable
private fun ColumnScope.MailFlowState(state: SetupState) {
    when (state) {
        is SetupState.Ready -> {
            AuthenticateByMailScreen(state.screen)
            SnackbarHost(state.snackbar)
        }
        is SetupState.Request -> {
            Text(state.start.mailAddress.mail)
            Button(state.request) { Text(stringResource(R.string.mail_request)) }
            Button(state.reset) { Text(stringResource(R.string.mail_reset)) }
        }
        is SetupState.Review -> {
            val view = state.viewState as MailFlow.ViewState
            Text(view.title)
            Text(view.details)
            val form = view.form
            val changes = view.actions.form
            if (form != null && changes != null) {
                TextField(form.primary, changes.primary, enabled = view.editable, label = { Text(stringResource(R.string.mail_form_primary)) })
                TextField(form.secondary, changes.secondary, enabled = view.editable, label = { Text(stringResource(R.string.mail_form_secondary)) })
                TextField(form.tertiary, changes.tertiary, enabled = view.editable, label = { Text(stringResource(R.string.mail_form_tertiary)) })
            }
            Button(view.actions.confirm) { Text(stringResource(R.string.mail_confirm)) }
            view.actions.cancel?.let { Button(it) { Text(stringResource(R.string.mail_cancel)) } }
        }
    }
}
