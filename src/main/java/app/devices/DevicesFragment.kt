/*
 * Shows the devices overview with Compose inside a plain fragment view. onViewCreated builds the
 * app component and a DevicesFlows bound to the activity's shared setup state and to the view
 * lifecycle scope, then sets content that collects the overview state and the queued change count.
 * Every button and row click calls back into DevicesFlows, which launches the work; the composable
 * only reads state and picks which buttons to show.
 */
package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.R
import app.activitystate.MailFlowFragment
import app.setup.AddDeviceTransition
import app.setup.MainActivity
import app.setup.SetupUiState
import app.sync2.AppComponentFactory

/**
 * The devices overview (SetupState.Devices): each stored device and user as a row, the mode switch,
 * and an action for each of its jobs. Its flows live as long as its view.
 */
class DevicesFragment : Fragment() {
    /**
     * The view starts empty; its content is set in onViewCreated, where the activity's state and
     * the view lifecycle are at hand.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        val component = AppComponentFactory.create(activity)
        // The view lifecycle scope ties each launched job to this view, so the jobs stop when the
        // view is destroyed and a recreated view builds new flows.
        val flows = DevicesFlows(component, activity.state, viewLifecycleOwner.lifecycleScope)
        // a job that asks for a setup (a task request, a restricted child) gets it by the mail sign-up, over this screen
        component.setupSource().signUp = { MailFlowFragment.signUp(childFragmentManager) }
        // The count of queued changes as a flow; it is shown as 0 before its first value and
        // whenever the value is null.
        val queued = component.database().changeDao().observeCount().asFlow()
        (view as ComposeView).setContent {
            Scaffold(scaffoldState = rememberScaffoldState(snackbarHostState = flows.snackbar)) { padding ->
                Column(Modifier.padding(padding).padding(8.dp).verticalScroll(rememberScrollState())) {
                    Button({ activity.apply(AddDeviceTransition.INSTANCE) }) { Text(stringResource(R.string.devices_add)) }
                    // Nothing below the add button is drawn until the overview flow first emits,
                    // since the collected state starts as null.
                    flows.ui.collectAsState(null).value?.let { Devices(it, flows, queued.collectAsState(0L).value ?: 0L) }
                }
            }
        }
    }

    @Composable
    private fun Devices(ui: SetupUiState.Devices, flows: DevicesFlows, queued: Long) {
        val devices = ui.mode.devices
        Row {
            Button(flows.showSummary) { Text(stringResource(R.string.devices_summary)) }
            Button(flows.markOwner) { Text(stringResource(R.string.devices_mark_owner)) }
            Button(flows.back) { Text(stringResource(R.string.devices_back)) }
        }
        Row {
            Button({ flows.updateList(devices) }) { Text(stringResource(R.string.devices_update_list)) }
            // Example: at BareMinimum with next AllChildDevices the button shows more; at
            // AllDevices next is null and widened is true, so the button shows fewer and
            // switchMode returns to BareMinimum.
            if (devices.next != null) {
                Button({ flows.switchMode(devices) }) { Text(stringResource(R.string.devices_show_more)) }
            } else if (flows.widened) {
                Button({ flows.switchMode(devices) }) { Text(stringResource(R.string.devices_show_fewer)) }
            }
        }
        // These come from the devices state, not from the filtered rows below, so the listed count
        // can differ from the rows shown.
        val sync = ui.state.deviceState
        if (sync.flag) Text(stringResource(R.string.devices_owner_marked))
        Text(stringResource(R.string.devices_listed, sync.list.devices.size))
        if (sync.files.isNotEmpty()) Text(stringResource(R.string.devices_selected, sync.files.joinToString()))
        Text(stringResource(R.string.devices_queued, queued))

        Text(stringResource(R.string.devices_title), Modifier.padding(top = 8.dp))
        if (devices.list.isEmpty()) Text(stringResource(R.string.devices_none))
        for (device in devices.list) {
            // A device without a name is shown by its id.
            Text(device.device().name ?: device.device().id, Modifier.clickable { flows.openDevice(device) })
            val notes = listOfNotNull(
                device.currentUser,
                stringResource(R.string.devices_this_device).takeIf { device.isCurrentDevice() },
                stringResource(R.string.devices_attention).takeIf { device.device().needsAttention() }
            )
            // The current user, this-device and attention notes appear only when present, joined
            // on one indented line.
            if (notes.isNotEmpty()) Text(notes.joinToString(" · "), Modifier.padding(start = 16.dp))
        }

        Text(stringResource(R.string.devices_users), Modifier.padding(top = 8.dp))
        if (ui.mode.users.isEmpty()) Text(stringResource(R.string.devices_no_users))
        for (user in ui.mode.users) {
            Text(user.name, Modifier.clickable { flows.openUser(DevicesFlows.userOf(user)) })
            // Empty parts are dropped, so a user with no extra text shows only its kind.
            Text(listOf(user.kind.name, user.extra).filter { it.isNotEmpty() }.joinToString(" · "), Modifier.padding(start = 16.dp))
            // The task is built from the user's id alone, so the three task buttons act on the
            // same task.
            val task = DevicesFlows.taskOf(user)
            Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.devices_task))
                TextButton({ flows.requestTask(task) }) { Text(stringResource(R.string.devices_task_request)) }
                TextButton({ flows.uploadTask(task) }) { Text(stringResource(R.string.devices_task_upload)) }
                TextButton({ flows.selectTask(task) }) { Text(stringResource(R.string.devices_task_select)) }
            }
        }
    }
}
