@file:JvmName("ExecutorCoroutines")

package app.coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs [block] on [executor] and suspends the caller until it is done: its result is returned, its
 * exception thrown, and the caller goes on in its own context (a ViewModel's on the main thread).
 */
suspend fun <T> runOnExecutor(executor: Executor, block: () -> T): T =
    withContext(executor.asCoroutineDispatcher()) { block() }
