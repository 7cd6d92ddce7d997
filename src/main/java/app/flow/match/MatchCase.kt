package app.flow.match

import kotlinx.coroutines.flow.Flow

/**
 * One case of [matchCases]: the values it takes, the key that splits them into runs, the data its
 * sub-flows get in their [FlowBuilderScope], and the transform that builds a run's sub-flow from
 * the run's values and key.
 */
class MatchCase(
    private val predicate: (Any?) -> Boolean,
    private val selector: (Any?) -> Any?,
    private val data: Any?,
    private val builder: (FlowBuilderScope, Flow<*>, Any?) -> Flow<*>
) {
    fun matches(value: Any?): Boolean = predicate(value)

    fun keySelector(): (Any?) -> Any? = selector

    fun scopeData(): Any? = data

    fun transform(): (FlowBuilderScope, Flow<*>, Any?) -> Flow<*> = builder
}
