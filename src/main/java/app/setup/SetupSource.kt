package app.setup

import kotlinx.coroutines.flow.Flow

/** This device's setup: the entries still pending, and the current setup once there is one. */
interface SetupSource {
    /** The oldest pending entry, or null when nothing is pending. */
    suspend fun next(): Entry?

    /** The current setup, null while there is none. */
    fun observe(): Flow<Setup?>

    /** Asks for a setup; null when none could be had. */
    suspend fun obtain(): Setup?

    class Entry(val payload: ByteArray)

    interface Setup {
        /** Where this setup's changes go. */
        fun target(): String
    }
}
