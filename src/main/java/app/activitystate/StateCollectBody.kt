/*
 * Builds the screen's state stream. It creates a busy flag, a snackbar host and a last-value
 * holder, and wires them with the callback and start channel into an actions bundle. It then
 * launches a collector over grantFlow on the outer scope and emits flow combined with busy through
 * StateTransform. collectWith suspends for as long as that combined stream runs.
 */
package app.activitystate

import androidx.compose.material.SnackbarHostState
import app.support.SupportCheck
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class StateCollectBody(
    private val scope: CoroutineScope,
    private val component: AppComponent,
    private val flow: StateFlow<*>,
    private val callback: Function1<*, *>,
    private val startChannel: SendChannel<*>,
    private val grantFlow: StateFlow<*>,
) {

    /** Builds the screen actions and emits the combined state into [collector]. */
    suspend fun collectWith(collector: FlowCollector<Any?>) {
        // Every refresh run gets this same flag, and it is combined into the output, so any new
        // value here causes a new emission.
        val busy = MutableStateFlow(false)
        val snackbar = SnackbarHostState()
        // One holder is reused by all refresh runs, so a value stored by one run is still there
        // for the next.
        val last = Ref.ObjectRef<Any?>()

        val actions = ActivityStateModel.Content.Actions(
            FlagUpdate(callback),
            GrantUpdate(callback),
            AltFlagUpdate(callback),
            StartAction(startChannel),
            SkipGrantAction(callback),
            {
                // Starts a new collection run on the outer scope each time the action fires.
                scope.launch(
                    block = CollectorBody(
                        busy,
                        flow,
                        component,
                        last,
                        callback,
                        snackbar,
                    ),
                )
            },
        )

        // Runs as a separate job on scope, beside the emission below.
        scope.launch(
            block = StateCollector(
                flow = grantFlow,
                callback = callback,
                appComponent = component,
            ),
        )

        // Support is decided once per collection from the SDK level, not on every emission.
        val stateTransform = StateTransform(
            component,
            actions,
            SupportCheck.isSupported(component.sdkLevel()),
            snackbar = snackbar,
            callback = callback,
        )

        collector.emitAll(combine(flow, busy, stateTransform))
    }
}
