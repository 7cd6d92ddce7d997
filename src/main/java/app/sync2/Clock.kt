package app.sync2

/**
 * The current time, in milliseconds since the epoch.
 */
fun interface Clock {
    fun now(): Long

    companion object {
        val system = Clock { System.currentTimeMillis() }
    }
}
