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
    private val lcFlow: SendChannel<*>,
    private val flow2: StateFlow<*>,
) {

    /** Builds the screen actions and emits the combined state into [collector]. */
    suspend fun collectWith(collector: FlowCollector<Any?>) {
        // Starts false and emits its current value at once, so combine below is not held back
        // waiting on this flow.
        val collectorState = MutableStateFlow(false)
        val collectorState1 = SnackbarHostState()
        val collectorRef = Ref.ObjectRef<Any?>()

        val listener = ActivityStateModel.Content.Actions(
            FlagUpdate(callback),
            GrantUpdate(callback),
            AltFlagUpdate(callback),
            StartAction(lcFlow),
            SkipGrantAction(callback),
            {
                // Starts a new collection run on the outer scope each time the action fires.
                scope.launch(
                    block = CollectorBody(
                        collectorState,
                        flow,
                        component,
                        collectorRef,
                        callback,
                        collectorState1,
                    ),
                )
            },
        )

        // Runs on the outer scope, so it is not cancelled when the emitAll below returns.
        scope.launch(
            block = StateCollector(
                flow = flow2,
                callback = callback,
                appComponent = component,
            ),
        )

        val stateTransform = StateTransform(
            component,
            listener,
            SupportCheck.isSupported(component.sdkLevel()),
            stateCallback = collectorState1,
            callback = callback,
        )

        // Nothing is emitted until flow has produced a value. emitAll suspends until the combined
        // flow completes.
        collector.emitAll(combine(flow, collectorState, stateTransform))
    }
}
