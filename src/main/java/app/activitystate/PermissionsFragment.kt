/*
 * Draws the permissions step of setup from a state flow that DatabaseKeySetup builds. A local step
 * flow starts at Permissions: the setup reads it filtered to Permissions steps and changes it
 * through a callback, and the hosting MainActivity's commands reach the setup through
 * ActivityCommand. Apart from that flow, the stored database key is read again each second and its
 * first bytes are shown as hex. The composition draws the permission status, the request buttons,
 * the rationale and key-confirm dialogs, the finish button and any error message.
 */
package app.activitystate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.coroutines.runOnExecutor
import app.setup.AppSetupState
import app.setup.MainActivity
import app.setup.composeScreen
import app.sync2.AppComponentFactory
import command.ActivityCommand
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import platform.Permission
import threads.Threads

/**
 * The permissions step: what the platform grants, a permission asked for after its rationale (the
 * activity makes the request), the database key pair made on confirm and kept once, and finishing.
 */
class PermissionsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be MainActivity, whose commands feed the setup; any other activity throws
        // ClassCastException here.
        val activity = requireActivity() as MainActivity
        val component = AppComponentFactory.create(activity)
        // This flow is made anew with each view, so the step starts again at Permissions when the
        // view is recreated.
        val step = MutableStateFlow<AppSetupState>(AppSetupState.Step.Permissions())
        // A change applies only while the step is still Permissions; once the step holds any other
        // state, later changes leave it as it is.
        val screens = DatabaseKeySetup.createStateFlow(component, lifecycleScope, ActivityCommand(activity.commands), step.filterIsInstance()) { change ->
            step.update { if (it is AppSetupState.Step.Permissions) change(it) else it }
        }
        // the stored key's first bytes, read again each second
        val key = flow {
            // The loop ends only by cancellation, at delay, when the composition stops collecting
            // the flow.
            while (true) {
                // The read runs on the database executor, not on the thread that composes the
                // screen.
                emit(runOnExecutor(Threads.instance.database()) { component.database().keyStore().getKey() })
                delay(1000)
            }
        }
        val yes = R.string.permission_yes
        val no = R.string.permission_no
        return composeScreen {
            // Nothing is drawn until the setup's flow gives its first screen.
            val screen = screens.collectAsState(null).value ?: return@composeScreen
            val status = screen.permissions.status
            for ((label, value) in listOf(
                R.string.permission_camera to status.cameraGranted,
                R.string.permission_notification to status.notificationGranted,
                R.string.permission_fcm to status.fcmAvailable,
                R.string.permission_microphone to status.microphoneGranted,
                R.string.permission_gps to status.gpsEnabled,
                R.string.permission_battery to status.batteryOptimizationDismissed,
                R.string.permission_microphone_default to status.microphoneEnabledDefault
            )) Text(stringResource(label) + ": " + stringResource(if (value) yes else no))
            for (permission in Permission.values()) {
                Button({ screen.permissions.onRequest(permission) }) { Text(stringResource(R.string.permission_request, permission.name)) }
            }
            screen.permissions.dialog?.let { dialog ->
                Text(stringResource(R.string.permission_rationale, dialog.permission.name))
                Button(dialog.onConfirm) { Text(stringResource(R.string.permission_confirm)) }
                Button(dialog.onDismiss) { Text(stringResource(R.string.permission_dismiss)) }
            }
            // Each of at most four bytes becomes two lowercase hex digits, so the bytes 0x0a and
            // 0xff read as 0aff; before the first read, or when no key is stored, a dash is shown.
            Text(stringResource(R.string.permission_key, key.collectAsState(null).value?.take(4)?.joinToString("") { "%02x".format(it) } ?: "-"))
            Button(screen.onConfirmRequest) { Text(stringResource(R.string.permission_prepare_key)) }
            screen.confirmDialog?.let { dialog ->
                Text(stringResource(R.string.permission_prepare_key_question))
                Button(dialog.confirm) { Text(stringResource(R.string.permission_confirm)) }
                Button(dialog.dismiss) { Text(stringResource(R.string.permission_dismiss)) }
            }
            Button(screen.onFinish) { Text(stringResource(R.string.permission_finish)) }
            // This reads step itself rather than the setup's screen, so the text shows once the
            // step has moved to Finished.
            if (step.collectAsState().value is AppSetupState.Step.Finished) Text(stringResource(R.string.permission_finished))
            screen.errorDialogs.message.collectAsState().value?.let { Text(it) }
        }
    }
}
