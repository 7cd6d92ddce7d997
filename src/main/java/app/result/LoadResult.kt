package app.result

/**
 * The outcome of a load from the server: what was loaded, or why nothing was.
 */
sealed class LoadResult {
    data class Success(val data: Any) : LoadResult()
    data class Failure(val message: String) : LoadResult()
}
