/*
 * Maps each pending stage into a choice item with two callbacks. Each callback asks updateState to
 * replace the pending stage, one with in progress and the other with limit exceeded.
 */
package app.activitystate

import app.setup.StageItem
import app.setup.SetupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdatingFlow(
    private val source: Flow<*>,
    private val updateState: ((SetupState.Stage.Pending) -> SetupState) -> Unit,
) : Flow<StageItem.ChoiceItem> {

    override suspend fun collect(collector: FlowCollector<StageItem.ChoiceItem>) {
        source.collect {
            collector.emit(
                StageItem.ChoiceItem(
                    it as SetupState.Stage.Pending,
                    progressListener = {
                        updateState {
                            // Here `it` is the pending stage that updateState passes in, not the
                            // emitted value, and the new stage wraps it.
                            SetupState.Stage.InProgress(it)
                        }
                    },
                    exceedLimitCallback = {
                        updateState {
                            SetupState.Stage.LimitExceeded(it)
                        }
                    },
                )
            )
        }
    }
}
