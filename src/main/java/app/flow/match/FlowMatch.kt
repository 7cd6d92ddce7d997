package app.flow.match

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Routes every upstream value to the first case whose predicate matches it.
 *
 * Consecutive values that select the same case with an equal key are fed into one
 * transformed sub-flow; a different case or key cancels that sub-flow and starts a new one.
 */
public fun <T, R> Flow<T>.matchCases(vararg cases: MatchCase): Flow<R> = channelFlow {
    // Rendezvous channel, so the upstream collector suspends until the routing loop takes each
    // value.
    val matches = Channel<T>()

    launch {
        this@matchCases.collect { matches.send(it) }

        matches.close()
    }

    // An upstream that completes without a value completes the result the same way.
    var received = matches.receiveCatching().also { if (it.isClosed) return@channelFlow }.getOrThrow()

    while (true) {
        // Throws NoSuchElementException when no case matches, which fails the whole flow.
        val selectedCase = cases.first { it.matches(received) }
        val selectedKey = selectedCase.keySelector().invoke(received)

        // Conflated, so sends never suspend, and a slow sub-flow sees only the latest value of its
        // run.
        val channel = Channel<T>(Channel.CONFLATED)

        val job = launch {
            val scope = FlowBuilderScope(this, selectedCase.scopeData())
            val caseFlow = flow { channel.consumeEach { emit(it) } }

            (selectedCase.transform().invoke(scope, caseFlow, selectedKey) as Flow<R>)
                .collect { send(it) }
        }

        try {
            channel.send(received)

            while (true) {
                val next = matches.receiveCatching()

                if (next.isClosed) {
                    // The upstream completed: the running sub-flow gets the rest of its run and
                    // completes, and then the result completes.
                    channel.close()
                    job.join()

                    return@channelFlow
                }

                received = next.getOrThrow()

                val newCase = cases.first { it.matches(received) }

                // Same case and same key: keep feeding the running sub-flow.
                if (newCase === selectedCase && newCase.keySelector().invoke(received) == selectedKey) {
                    channel.send(received)

                    continue
                } else {
                    break
                }
            }
        } finally {
            // Runs on a case or key change and on any failure, cancelling the old sub-flow before
            // the next starts.
            channel.cancel()
            job.cancel()
        }
    }
}
