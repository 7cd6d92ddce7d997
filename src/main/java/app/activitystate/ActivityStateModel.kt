package app.activitystate

import androidx.compose.material.SnackbarHostState
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

/** What the activity-state screen holds: its two flags and whether its grant is given or skipped. */
data class ActivityState(
    val flag: Boolean = false,
    val altFlag: Boolean = false,
    val granted: Boolean = false,
    val grantSkipped: Boolean = false
)

/** The activity-state screen: the state, whether a reload runs, whether the device supports it, and its actions. */
sealed class ActivityStateModel {
    class Content(
        val state: ActivityState,
        val busy: Boolean,
        val supported: Boolean,
        val snackbar: SnackbarHostState,
        val actions: Actions
    ) : ActivityStateModel() {
        class Actions(
            val updateFlag: FlagUpdate,
            val updateGrant: GrantUpdate,
            val updateAltFlag: AltFlagUpdate,
            val start: StartAction,
            val skipGrant: SkipGrantAction,
            val reload: () -> Unit
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.update(change: (ActivityState) -> ActivityState) = (this as ((ActivityState) -> ActivityState) -> Unit)(change)

class FlagUpdate(private val callback: Function1<*, *>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = callback.update { it.copy(flag = value) }
}

class AltFlagUpdate(private val callback: Function1<*, *>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = callback.update { it.copy(altFlag = value) }
}

class GrantUpdate(private val callback: Function1<*, *>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = callback.update { it.copy(granted = value) }
}

class SkipGrantAction(private val callback: Function1<*, *>) : () -> Unit {
    override fun invoke() = callback.update { it.copy(grantSkipped = true) }
}

/** Asks the activity to start what the screen has set up. */
class StartAction(private val channel: SendChannel<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (channel as SendChannel<Unit>).trySend(Unit)
    }
}

/** Takes in each grant status [flow] reports. */
internal class StateCollector(
    private val flow: StateFlow<*>,
    private val callback: Function1<*, *>,
    private val appComponent: AppComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { granted -> callback.update { it.copy(granted = granted == true) } }
    }
}

/**
 * Reloads the state once, flagged busy meanwhile: [flow]'s current state is taken again (kept in
 * [last]); a failure shows in [snackbar]. A reload while one runs does nothing.
 */
internal class CollectorBody(
    private val busy: MutableStateFlow<Boolean>,
    private val flow: StateFlow<*>,
    private val component: AppComponent,
    private val last: Ref.ObjectRef<Any?>,
    private val callback: Function1<*, *>,
    private val snackbar: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!busy.compareAndSet(false, true)) return

        try {
            last.element = flow.value
            callback.update { last.element as ActivityState }
        } catch (e: Exception) {
            snackbar.showSnackbar(e.toString())
        } finally {
            busy.value = false
        }
    }
}

/** Builds the screen from the state and the busy flag. */
internal class StateTransform(
    private val component: AppComponent,
    private val actions: ActivityStateModel.Content.Actions,
    private val supported: Boolean,
    private val snackbar: SnackbarHostState,
    private val callback: Function1<*, *>
) : suspend (Any?, Boolean) -> Any? {
    override suspend fun invoke(state: Any?, busy: Boolean): Any? =
        ActivityStateModel.Content(state as ActivityState, busy, supported, snackbar, actions)
}
