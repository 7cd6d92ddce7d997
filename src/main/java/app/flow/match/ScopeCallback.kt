package app.flow.match

import kotlinx.coroutines.isActive

/**
 * Hands state updates on to [callback] while the run of [scope] is active; updates that arrive
 * after the run ended (its case or key was replaced) are dropped.
 */
class ScopeCallback(private val callback: Function1<*, *>, private val scope: FlowBuilderScope) :
    (Function1<*, *>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(update: Function1<*, *>) {
        if (scope.lifecycle().isActive) {
            (callback as (Any?) -> Any?)(update)
        }
    }
}
