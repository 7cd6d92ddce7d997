package app.sync2

import androidx.lifecycle.LiveData
import app.settings.Settings

/**
 * The clock screen's logic: the current instant, and while the clock is on, the time since its
 * last reset.
 */
class ClockLogic(private val clock: Clock, private val settings: Settings) {
    /** The current instant, in milliseconds since the epoch. */
    fun elapsedMillis(): Long = clock.now()

    /** Milliseconds since the last reset, or null before the first one. */
    fun nowMillis(): Long? = settings.clockStart?.let { clock.now() - it }

    fun enabled(): LiveData<Boolean> = settings.clockEnabled()

    /** Starts counting again from now. */
    fun reset() {
        settings.clockStart = clock.now()
    }
}
