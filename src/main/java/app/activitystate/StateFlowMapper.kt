package app.activitystate

import app.setup.CacheOwner
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow

object StateFlowMapper {

    fun withStateUpdates(
        stateLive: Flow<*>,
        updateState: ((SetupState.Stage.Pending) -> SetupState) -> Unit,
    ): Flow<CacheOwner.ChoiceItem> {
        // Each collector of the returned flow starts its own collection of stateLive.
        return UpdatingFlow(stateLive, updateState)
    }
}
