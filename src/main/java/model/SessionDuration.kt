package model

/**
 * The running session of one rule of a category: how long it has lasted, and when it was last used.
 */
data class SessionDuration(
    val rangeStart: Int,
    val rangeEnd: Int,
    val maxSessionDuration: Long,
    val pauseDuration: Long,
    val sessionDuration: Long,
    val lastUsage: Long
)
