package app.flow.match

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** What a case's transform gets for one run: the run's coroutine scope and the case's data. */
class FlowBuilderScope(private val scope: CoroutineScope, val data: Any?) {
    /** The scope of the run: cancelled when the run ends. */
    fun lifecycle(): CoroutineScope = scope

    /**
     * The run's values can be collected once only (they come from one channel): this shares them
     * within the run, so every collector gets them, starting with the latest.
     */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.shareIn(scope, SharingStarted.Eagerly, 1)
}
