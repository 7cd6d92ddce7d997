package app.signin.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.coroutines.runOnExecutor
import app.search.AuthenticateByMailScreen
import app.setup.composeScreen
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import threads.Threads

/** The mail sign-in: a mail, the code the server mails for it, and the token it gives, kept. */
class SignInFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = AppComponentFactory.create(requireContext())
        val state = MutableStateFlow<MailAuthState>(MailAuthState.EnterMail(mail = ""))
        val snackbar = SnackbarHostState()
        val signedIn = MutableStateFlow(false)
        val screens = CodeVerifier.screen(lifecycleScope, state, { change -> state.update(change) }, component, snackbar) { token ->
            keepAuthToken(component, token)
            signedIn.value = true
        }
        return composeScreen(snackbar) {
            screens.collectAsState(null).value?.let { AuthenticateByMailScreen(it) }
            if (signedIn.collectAsState().value) Text(stringResource(R.string.mail_signed_in))
        }
    }
}

/** Keeps the auth token a sign-in gave where the status screen, the connection and the sync read it. */
suspend fun keepAuthToken(component: AppComponent, token: String) =
    runOnExecutor(Threads.instance.database()) { component.database().statusDao().setAuthToken(token) }
