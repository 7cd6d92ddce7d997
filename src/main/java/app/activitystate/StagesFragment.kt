/*
 * Shows two setup stages side by side, each in its own flow with its own callbacks, along with the
 * info and notice items. The idle stage's flow goes to ActivityStateFlows together with the
 * activity's setup commands, and the pending stage's flow goes to StateFlowMapper. Each of them
 * gives back callbacks whose changes land in that stage's own flow. A stage's buttons appear once
 * its callback flow has emitted, beside the name of the stage the flow holds at that moment.
 */
package app.activitystate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.setup.MainActivity
import app.setup.SetupState
import app.setup.composeScreen
import app.sync2.AppComponentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

/**
 * The start stages: the idle one (show loading, show error, continue: the activity restarts), the
 * pending one (in progress, limit exceeded), and the info and notice items.
 */
class StagesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be MainActivity, which supplies the setup commands.
        val activity = requireActivity() as MainActivity
        val idle = MutableStateFlow<SetupState>(SetupState.Stage.Idle)
        // Kept apart from idle, so a change made through one stage's callbacks never reaches the
        // other stage.
        val pending = MutableStateFlow<SetupState>(SetupState.Stage.Pending)
        // a change applies to the stage it was made for only
        val idleStage = ActivityStateFlows.stateFlow(AppComponentFactory.create(activity), activity.setupCommands, lifecycleScope, idle.filterIsInstance()) { change ->
            idle.update { if (it is SetupState.Stage.Idle) change(it) else it }
        }
        // Only the Pending object passes the filter, and changes apply only while pending holds
        // it, so once pending has moved to another stage the mapper gets nothing new.
        val pendingStage = StateFlowMapper.withStateUpdates(pending.filterIsInstance<SetupState.Stage.Pending>()) { change ->
            pending.update { if (it is SetupState.Stage.Pending) change(it) else it }
        }
        // Each wraps a one-item flow, so it emits once and completes; collectAsState keeps that
        // item.
        val info = InfoItemFlow(flowOf(SetupState.Stage.Info))
        val notice = NoticeItemFlow(flowOf(SetupState.Stage.Notice))
        return composeScreen {
            // StageName reads the idle flow directly, so the name follows changes made through
            // these callbacks.
            idleStage.collectAsState(null).value?.let { callbacks ->
                StageName(idle.collectAsState().value)
                Button(callbacks.showLoading) { Text(stringResource(R.string.stage_show_loading)) }
                Button(callbacks.showError) { Text(stringResource(R.string.stage_show_error)) }
                Button(callbacks.continueMain) { Text(stringResource(R.string.stage_continue)) }
                SnackbarHost(callbacks.snackbar)
            }
            pendingStage.collectAsState(null).value?.let { choice ->
                StageName(pending.collectAsState().value)
                Button(choice.progressListener) { Text(stringResource(R.string.stage_show_progress)) }
                Button(choice.exceedLimitCallback) { Text(stringResource(R.string.stage_show_limit)) }
            }
            info.collectAsState(null).value?.let { StageName(it.stage) }
            notice.collectAsState(null).value?.let { StageName(it.stage) }
        }
    }
}

@Composable
private fun StageName(stage: SetupState) {
    Text(
        stringResource(
            when (stage) {
                is SetupState.Stage.Loading -> R.string.stage_loading
                is SetupState.Stage.Error -> R.string.stage_error
                // Pending, Info and Notice are matched by equality and the others by type; Idle
                // has no branch of its own and shows through else.
                SetupState.Stage.Pending -> R.string.stage_pending
                is SetupState.Stage.InProgress -> R.string.stage_in_progress
                is SetupState.Stage.LimitExceeded -> R.string.stage_limit_exceeded
                SetupState.Stage.Info -> R.string.stage_info
                SetupState.Stage.Notice -> R.string.stage_notice
                else -> R.string.stage_idle
            }
        )
    )
}
