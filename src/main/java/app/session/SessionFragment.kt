/*
 * Shows the session monitor's state as one line of text, with buttons that call the view model:
 * two ways to start, increment, decrement, close, and unbind while a restore state is shown. The
 * state LiveData, read as a flow, drives both the text and whether the unbind button appears.
 */
package app.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.R
import app.setup.composeScreen

/** The session monitor: started for the app or for a service, its countdown's counter, and what it ends in. */
class SessionFragment : Fragment() {
    private val model: SessionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val states = model.state().asFlow()
        return composeScreen {
            // Null, the flow's start value, means nothing has arrived yet and reads as not
            // started.
            val state = states.collectAsState(null).value
            // RestoreState is a SessionState too, declared in its own file, so this expression has
            // a branch for it beside Progress and Close.
            Text(
                when (state) {
                    null -> stringResource(R.string.session_not_started)
                    is SessionState.Progress -> stringResource(R.string.session_progress, state.percent)
                    is RestoreState -> stringResource(R.string.session_restore, state.component.flattenToShortString())
                    SessionState.Close -> stringResource(R.string.session_closed)
                }
            )
            // The flag given to start is all that tells this button from the service one below.
            Button({ model.start(false) }) { Text(stringResource(R.string.session_start)) }
            Button({ model.start(true) }) { Text(stringResource(R.string.session_start_service)) }
            Button(model::increment) { Text(stringResource(R.string.session_increment)) }
            Button(model::decrement) { Text(stringResource(R.string.session_decrement)) }
            // Unbind is offered only while a restore state is shown, and it passes the component
            // that state holds.
            if (state is RestoreState) Button({ model.unbind(state.component) }) { Text(stringResource(R.string.session_unbind)) }
            Button(model::close) { Text(stringResource(R.string.session_close)) }
        }
    }
}
