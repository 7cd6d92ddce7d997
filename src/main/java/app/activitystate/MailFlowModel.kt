package app.activitystate

import app.setup.SetupEvent
import app.setup.SetupState
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

object MailFlow {
    /** The review's three form fields. */
    data class Form(val primary: String, val secondary: String, val tertiary: String) {
        companion object {
            fun initial() = Form("", "", "")
        }
    }

    /** What the review screen shows; [form] is null when there is nothing to fill in. */
    class ViewState(val title: String, val editable: Boolean, val details: String, val form: Form?, val actions: Actions) {
        class FormActions(val primary: PrimaryChanged, val secondary: SecondaryChanged, val tertiary: TertiaryChanged)

        class Actions(val form: FormActions?, val confirm: ConfirmAction, val cancel: (() -> Unit)?)
    }

    /** A review reached from a request can go back to it. */
    fun isCancelable(value: SetupEvent.Kind.Loaded) = value.origin is SetupEvent.Kind.Start

    /**
     * The screens of one run of mail events (one kind each run): a start shows the requests of
     * [lookupSource], a pending one the sign-in fed by [state], a loaded one its review.
     */
    @Suppress("UNCHECKED_CAST")
    fun createFlow(
        appComponent: AppComponent,
        scope: CoroutineScope,
        lookupSource: Flow<SetupEvent.Kind.Start>,
        state: StateFlow<SetupEvent.Kind.Pending>,
        events: Flow<*>,
        callback: (Function1<*, *>) -> Unit
    ): Flow<SetupState> = flow {
        when (events.first()) {
            is SetupEvent.Kind.Start -> LookupFlowCollector(lookupSource, appComponent, callback).runCollect(this)
            is SetupEvent.Kind.Pending -> MailLookupCollector(appComponent, scope, state, callback).runCollect(this)
            is SetupEvent.Kind.Loaded -> {
                val cancel = { callback { it: SetupEvent.Kind.Loaded -> it.origin } }
                events.filterIsInstance<SetupEvent.Kind.Loaded>().collect(ReviewCollector(this, cancel, callback))
            }
        }
    }
}

/** A change of the review form's first field. */
class PrimaryChanged(private val callback: ((SetupEvent.Kind.Loaded) -> SetupEvent) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = callback { it.copy(form = it.form?.copy(primary = text)) }
}

class SecondaryChanged(private val callback: ((SetupEvent.Kind.Loaded) -> SetupEvent) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = callback { it.copy(form = it.form?.copy(secondary = text)) }
}

class TertiaryChanged(private val callback: ((SetupEvent.Kind.Loaded) -> SetupEvent) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = callback { it.copy(form = it.form?.copy(tertiary = text)) }
}

/** Confirms the review: the account it shows is set up next. */
class ConfirmAction(private val callback: ((SetupEvent.Kind.Loaded) -> SetupEvent) -> Unit) : () -> Unit {
    override fun invoke() = callback { SetupEvent.SetupPending }
}
