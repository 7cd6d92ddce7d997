/*
 * Turns setup events into the SetupState values that are emitted downstream. Start events become
 * Request states, Pending events become Ready states paired with a code-verifier screen, and
 * Loaded events become Review states with a view state. Changes go back only through the callbacks
 * each class holds, and each callback takes a mapper from the current event to the next SetupEvent
 * rather than a finished event. Address lookups go to the server API and choose a Loaded, Start or
 * Empty event for the pending state. The host name is read on the database executor before any
 * mapper that needs it is built.
 */
package app.activitystate

import app.flow.match.FlowBuilderScope
import app.flow.match.ScopeCallback
import app.setup.SetupEvent
import app.setup.SetupState
import app.signin.verify.CodeVerifier
import app.signin.verify.MailAuthScreen
import app.signin.verify.MailAuthState
import app.sync2.AppComponent
import androidx.compose.material.SnackbarHostState
import app.coroutines.runOnExecutor
import hosts.HostNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import mail.AddressKind
import mail.MailAddress
import threads.Threads

/**
 * Emits one Request state per Start event, and every Request from one collection shares the same
 * reset and request actions; the host name those actions carry is fixed when runCollect starts, so
 * a later host change is not seen by that collection.
 */
internal class LookupFlowCollector(
    private val source: Flow<SetupEvent.Kind.Start>,
    private val appComponent: AppComponent,
    private val callback: ((SetupEvent.Kind.Start) -> SetupEvent) -> Unit
) {
    suspend fun runCollect(collector: FlowCollector<SetupState>) {
        // The name is resolved on the database executor before the source is collected.
        val hostName = runOnExecutor(
            Threads.instance.database(),
            HostNameSupplier(appComponent)
        )
        // Invoking either action hands callback a mapper instead of an event, so the event is
        // built from whichever Start the mapper is applied to.
        val resetAction = ResetAction(callback)
        val requestAction = RequestAction(callback, hostName)
        // emitAll suspends for as long as the source is collected, because RequestFlow only
        // forwards source emissions, one Request per Start.
        collector.emitAll(RequestFlow(source, resetAction, requestAction))
    }

    private class HostNameSupplier(private val appComponent: AppComponent) : () -> String {
        override fun invoke(): String {
            return HostNames.of(appComponent.host())
        }
    }

    private class ResetAction(
        private val callback: ((SetupEvent.Kind.Start) -> SetupEvent) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            applyReset()
        }

        fun applyReset() {
            callback(ResetMapper)
        }

        /**
         * Wraps the given Start in a Reset, so the reset event still carries the start it came
         * from.
         */
        private object ResetMapper : (SetupEvent.Kind.Start) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Start): SetupEvent = mapReset(it)

            fun mapReset(it: SetupEvent.Kind.Start): SetupEvent {
                return SetupEvent.Kind.Reset(it)
            }
        }
    }

    private class RequestAction(
        private val callback: ((SetupEvent.Kind.Start) -> SetupEvent) -> Unit,
        private val name: String
    ) : () -> Unit {
        override fun invoke() {
            applyName()
        }

        fun applyName() {
            callback(CreateRequestMapper(name))
        }

        private class CreateRequestMapper(private val name: String) : (SetupEvent.Kind.Start) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Start): SetupEvent = createRequest(it)

            fun createRequest(it: SetupEvent.Kind.Start): SetupEvent {
                // Loaded gets the start event, its own pending, address and mailAddress, the
                // resolved host name and a fresh initial form, so this path always starts with
                // form values, unlike the family-address lookup path, which passes null.
                return SetupEvent.Kind.Loaded(
                    it,
                    it.pending,
                    it.address,
                    it.mailAddress,
                    name,
                    MailFlow.Form.initial()
                )
            }
        }
    }

    private class RequestFlow(
        private val flow: Flow<SetupEvent.Kind.Start>,
        private val resetAction: ResetAction,
        private val requestAction: RequestAction
    ) : Flow<SetupState> {
        /**
         * Cold flow: each collect starts a new collection of the source and nothing is buffered
         * between collections.
         */
        override suspend fun collect(collector: FlowCollector<SetupState>) {
            flow.collect(RequestCollector(collector, resetAction, requestAction))
        }

        private class RequestCollector(
            private val collector: FlowCollector<SetupState>,
            private val resetAction: ResetAction,
            private val requestAction: RequestAction
        ) : FlowCollector<SetupEvent.Kind.Start> {
            override suspend fun emit(value: SetupEvent.Kind.Start) {
                collector.emit(SetupState.Request(value, resetAction, requestAction))
            }
        }
    }
}

/**
 * Feeds each Pending's auth state to the code verifier and pairs each Pending with the screen
 * it gives as a Ready state.
 */
internal class MailLookupCollector(
    private val appComponent: AppComponent,
    private val scope: CoroutineScope,
    private val source: StateFlow<SetupEvent.Kind.Pending>,
    private val callback: ((SetupEvent.Kind.Pending) -> SetupEvent) -> Unit
) {
    /**
     * The snackbar and the verifier's screen flow are created anew on each call, so separate
     * collections do not share them.
     */
    suspend fun runCollect(collector: FlowCollector<SetupState>) {
        val snackbar = SnackbarHostState()
        // The verifier gets the auth states, a way to rewrite the auth state through callback, and
        // the lookup function, which takes an address string.
        val screens = CodeVerifier.screen(
            scope,
            AuthStateFlow(source),
            ModifierAction(callback),
            appComponent,
            snackbar,
            LookupCollector(appComponent, callback)::lookup
        )
        // The one snackbar given to the verifier is placed in every Ready state, so all of
        // them see the same snackbar.
        val combinedFlow = combine(source, screens) { state: SetupEvent.Kind.Pending, screen: MailAuthScreen ->
            SetupState.Ready(state, screen, snackbar)
        }
        collector.emitAll(combinedFlow)
    }

    private class AuthStateFlow(private val source: StateFlow<SetupEvent.Kind.Pending>) : Flow<MailAuthState> {
        /**
         * Since source is a StateFlow, this collection does not end on its own; it only stops when
         * cancelled.
         */
        override suspend fun collect(collector: FlowCollector<MailAuthState>) {
            source.collect(StateEmitter(collector))
        }

        private class StateEmitter(
            private val collector: FlowCollector<MailAuthState>
        ) : FlowCollector<SetupEvent.Kind.Pending> {
            override suspend fun emit(value: SetupEvent.Kind.Pending) {
                // Only the auth state of each Pending reaches the verifier; the other fields stay
                // with the source.
                collector.emit(value.authState)
            }
        }
    }

    private class ModifierAction(
        private val callback: ((SetupEvent.Kind.Pending) -> SetupEvent) -> Unit
    ) : ((MailAuthState) -> MailAuthState) -> Unit {
        override fun invoke(modifier: (MailAuthState) -> MailAuthState) {
            applyModifier(modifier)
        }

        /**
         * The verifier's modifier only sees an auth state; ModifierMapper applies it to the
         * Pending it is given and copies the result back, leaving every other field unchanged.
         */
        fun applyModifier(modifier: (MailAuthState) -> MailAuthState) {
            callback(ModifierMapper(modifier))
        }

        private class ModifierMapper(
            private val modifier: (MailAuthState) -> MailAuthState
        ) : (SetupEvent.Kind.Pending) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Pending): SetupEvent = mapModifier(it)

            fun mapModifier(it: SetupEvent.Kind.Pending): SetupEvent {
                return it.copy(authState = modifier(it.authState))
            }
        }
    }

    private class LookupCollector(
        private val appComponent: AppComponent,
        private val callback: ((SetupEvent.Kind.Pending) -> SetupEvent) -> Unit
    ) {
        /**
         * If lookupAddress throws, no mapper reaches callback and this method leaves the state
         * untouched; otherwise exactly one mapper is passed, chosen by the branches below.
         */
        suspend fun lookup(address: String) {
            val api = appComponent.serverLogic.getServerConfig().api
            val mailAddress = api.lookupAddress(address)
            // The host name is resolved on every lookup, after the address lookup returns,
            // even though only the family branch uses it.
            val hostName = runOnExecutor(Threads.instance.database(), HostNameSupplier(appComponent))
            when {
                // The family check runs first, so a family-kind address goes to Loaded whether or
                // not isValid holds; only other kinds are tested for validity.
                mailAddress.kind() == AddressKind.MailAddressWithFamily -> {
                    // Example: a family address yields Loaded with the cleared Pending in both
                    // state slots, the typed address, the lookup result, the host name and no
                    // form.
                    callback(AddressMapper(address, mailAddress, hostName))
                }
                mailAddress.isValid() -> {
                    // A valid plain address becomes Start and keeps the Pending's auth state as it
                    // is, unlike the two other branches, which clear it.
                    callback(PlainAddressMapper(address, mailAddress))
                }
                else -> {
                    callback(EmptyMapper.INSTANCE)
                }
            }
        }

        private class HostNameSupplier(private val appComponent: AppComponent) : () -> String {
            override fun invoke(): String {
                return HostNames.of(appComponent.host())
            }
        }

        private class EmptyMapper : (SetupEvent.Kind.Pending) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Pending): SetupEvent = mapEmpty(it)

            fun mapEmpty(it: SetupEvent.Kind.Pending): SetupEvent {
                // An address that is neither the family kind nor valid drops any pending auth state
                // before becoming Empty.
                return SetupEvent.Kind.Empty(it.copy(authState = MailAuthState.EnterMail(mail = "")))
            }

            companion object {
                /**
                 * One shared instance is enough because the mapper holds no state.
                 */
                val INSTANCE = EmptyMapper()
            }
        }

        private class AddressMapper(
            private val address: String,
            private val mailAddress: MailAddress,
            private val hostName: String
        ) : (SetupEvent.Kind.Pending) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Pending): SetupEvent = mapAddress(it)

            fun mapAddress(it: SetupEvent.Kind.Pending): SetupEvent {
                // The same copy, with the auth state reset to an empty EnterMail, fills both state
                // slots of Loaded, where the request path uses the start event and its pending
                // instead.
                val resolved = it.copy(authState = MailAuthState.EnterMail(mail = ""))
                return SetupEvent.Kind.Loaded(
                    resolved,
                    resolved,
                    address,
                    mailAddress,
                    hostName,
                    null
                )
            }
        }

        private class PlainAddressMapper(
            private val address: String,
            private val mailAddress: MailAddress
        ) : (SetupEvent.Kind.Pending) -> SetupEvent {
            override fun invoke(it: SetupEvent.Kind.Pending): SetupEvent = mapPlain(it)

            fun mapPlain(it: SetupEvent.Kind.Pending): SetupEvent {
                return SetupEvent.Kind.Start(
                    it,
                    address,
                    mailAddress
                )
            }
        }
    }
}

/**
 * Adapts a builder scope into the arguments of MailFlow.createFlow: the lifecycle and the wrapped
 * flow come from the scope, callback is bound to it through ScopeCallback, and the extra argument
 * is never used.
 */
internal class MailFlowBuilder(
    private val appComponent: AppComponent,
    private val lookupSource: Flow<SetupEvent.Kind.Start>,
    private val state: StateFlow<SetupEvent.Kind.Pending>,
    private val callback: Function1<*, *>
) : (FlowBuilderScope, Flow<*>, Any?) -> Flow<*> {
    override fun invoke(scope: FlowBuilderScope, flow: Flow<*>, extra: Any?): Flow<*> {
        return buildFlow(scope, flow, extra)
    }

    fun buildFlow(scope: FlowBuilderScope, flow: Flow<*>, extra: Any?): Flow<*> {
        return MailFlow.createFlow(
            appComponent,
            scope.lifecycle(),
            lookupSource,
            state,
            scope.wrap(flow),
            ScopeCallback(callback, scope)
        )
    }
}

/**
 * Turns each Loaded event into a Review state that holds the event together with a ViewState built
 * from its config, details and optional form.
 */
internal class ReviewCollector(
    private val collector: FlowCollector<SetupState>,
    private val cancelAction: () -> Unit,
    private val callback: ((SetupEvent.Kind.Loaded) -> SetupEvent) -> Unit
) : FlowCollector<SetupEvent.Kind.Loaded> {
    override suspend fun emit(value: SetupEvent.Kind.Loaded) {
        // Form values and their change handlers only exist when the event carries a form.
        val formWithActions = if (value.form != null) {
            // Example: a Loaded with a null form, as from a family-address lookup, yields a
            // ViewState with no form and null form actions, while the confirm action is still set.
            MailFlow.Form(value.form.primary, value.form.secondary, value.form.tertiary) to
                MailFlow.ViewState.FormActions(
                    PrimaryChanged(callback),
                    SecondaryChanged(callback),
                    TertiaryChanged(callback)
                )
        } else {
            null
        }
        // Cancel is offered only when MailFlow.isCancelable accepts the event; otherwise that slot
        // holds null.
        val actions = MailFlow.ViewState.Actions(
            formWithActions?.second,
            ConfirmAction(callback),
            if (MailFlow.isCancelable(value)) cancelAction else null
        )
        // The second argument is true exactly when the config is not read-only.
        val viewState = MailFlow.ViewState(
            value.config.title,
            !value.config.isReadOnly,
            value.details,
            formWithActions?.first,
            actions
        )
        collector.emit(SetupState.Review(value, viewState))
    }
}
