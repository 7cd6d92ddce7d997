/*
 * Shows the parent password screen in compose: a password field, one radio row for each
 * NetworkTime value and a checkbox for the time verifier, all held as local compose state. The
 * button passes these three values to the view model's resetParentPassword. The view model's
 * state, read as a flow, both enables the button and is shown by name beneath it.
 */
package app.parentcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.R
import app.setup.composeScreen
import model.NetworkTime

/** The parent password: given with the network time setting and the time verifier's switch, then checked. */
class ParentPasswordFragment : Fragment() {
    private val model: ParentPasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The LiveData is turned into a flow once per view, outside the composition, so
        // recompositions keep collecting the same flow.
        val states = model.state.asFlow()
        return composeScreen {
            // remember keeps these values across recompositions only; they start again as empty,
            // Enabled and off whenever the view is recreated.
            var password by remember { mutableStateOf("") }
            var networkTime by remember { mutableStateOf(NetworkTime.Enabled) }
            var active by remember { mutableStateOf(false) }
            // Until the LiveData gives a value, Idle is assumed, so the button starts enabled.
            val state = states.collectAsState(ParentPasswordViewModel.VerifyState.Idle).value
            TextField(password, { password = it }, label = { Text(stringResource(R.string.parent_password)) })
            for (setting in NetworkTime.values()) {
                // The whole row takes the tap, which is why the radio button has no click handler
                // of its own.
                Row(Modifier.selectable(setting == networkTime) { networkTime = setting }) {
                    RadioButton(setting == networkTime, null)
                    Text(stringResource(R.string.parent_network_time, setting.name))
                }
            }
            // As with the radio rows, the row does the toggling and the checkbox only mirrors it.
            Row(Modifier.toggleable(active) { active = it }) {
                Checkbox(active, null)
                Text(stringResource(R.string.parent_time_verifier))
            }
            // one check at a time: the button is off while one runs and after it went through
            Button({ model.resetParentPassword(password, networkTime, active) }, enabled = state == ParentPasswordViewModel.VerifyState.Idle) {
                Text(stringResource(R.string.parent_check))
            }
            Text(stringResource(R.string.parent_state, state.name))
        }
    }
}
