/*
 * Single entry point that wraps a stage stream in UpdatingFlow, so each pending stage becomes a
 * choice item.
 */
package app.activitystate

import app.setup.StageItem
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow

object StateFlowMapper {

    fun withStateUpdates(
        stateLive: Flow<*>,
        updateState: ((SetupState.Stage.Pending) -> SetupState) -> Unit,
    ): Flow<StageItem.ChoiceItem> {
        return UpdatingFlow(stateLive, updateState)
    }
}
