package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.setup.composeScreen
import app.signin.verify.keepAuthToken
import app.sync2.AppComponentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Signing in by mail with the search's suggestion: the account found for the query is offered to
 * confirm, else a mail is entered; the token of the first sign-in is kept.
 */
class AuthenticateByMailFragment : Fragment() {
    private val model: SearchViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val signedIn = MutableStateFlow(false)
        lifecycleScope.launch {
            keepAuthToken(AppComponentFactory.create(requireContext()), model.awaitToken())
            signedIn.value = true
        }
        return composeScreen(model.snackbar) {
            val query = model.queryInput.collectAsState().value
            TextField(query.orEmpty(), { model.queryInput.value = it }, label = { Text(stringResource(R.string.mail_search)) })
            model.state.collectAsState(null).value?.let { AuthenticateByMailScreen(it) }
            if (signedIn.collectAsState().value) Text(stringResource(R.string.mail_signed_in))
        }
    }
}
