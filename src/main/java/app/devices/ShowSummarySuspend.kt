/*
 * Applies the single shared ShowSummaryTransition to the state flow, with no per-call data.
 */
package app.devices

import kotlinx.coroutines.flow.MutableStateFlow
import app.setup.ShowSummaryTransition

suspend fun ShowSummarySuspend(stateFlow: MutableStateFlow<Any>) {
   ShowSummaryTransition.INSTANCE.apply(stateFlow)
}
