package app.result

/**
 * The outcome of a load from the server: what was loaded, or why nothing was.
 */
sealed class LoadResult {
    data class Success<T>(val data: T) : LoadResult()
    data class Failure(val message: String) : LoadResult()
}
