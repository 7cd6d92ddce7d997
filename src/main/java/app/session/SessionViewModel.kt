/*
 * Drives a session countdown and a restore decision, publishing each step as a SessionState
 * through LiveData. start runs startMonitor once per instance: it reads the timeout and last
 * component on the database executor, emits progress percentages while counting down, then closes
 * or emits a RestoreState. increment and decrement keep a counter that pauses the countdown while
 * it is zero. retryCount and timerFinished sit in the companion object, so every instance in the
 * process shares them.
 */
package app.session

import android.app.Application
import android.content.ComponentName
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines.launchTask
import app.coroutines.runOnExecutor
import app.livedata.LiveDataIdentityKt
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import kotlinx.coroutines.delay
import threads.Threads

class SessionViewModel(application: Application) : AndroidViewModel(application) {

    private val appComponent: AppComponent = AppComponentFactory.create(application)

    private val liveState = MutableLiveData<SessionState>()

    private val stateData: LiveData<SessionState> = LiveDataIdentityKt.asLiveData(liveState) as LiveData<SessionState>

    /**
     * running blocks overlapping monitor runs and is cleared when a run returns; started makes
     * start act only once per instance.
     */
    private var running = false
    private var started = false

    private var unreceivedCounter: Int = 0

    fun startMonitor(service: Boolean) {

        if (running) {
            return
        }
        running = true

        launchTask {

            // The timeout is timeoutSeconds in milliseconds only when preference flag 32L is set;
            // otherwise 0 skips the countdown.
            val timeoutMs = runOnExecutor(Threads.instance.database()) {
                if (appComponent.session().preferences().hasFlag(32L)) {
                    appComponent.session().preferences().timeoutSeconds() * 1000
                } else {
                    0
                }
            }

            // timerFinished is process-wide, so once any instance finishes a countdown, later runs
            // skip it.
            if (timeoutMs > 0 && !timerFinished) { // timeout exists
                val clock = appComponent.clock()

                var start = clock.now()
                var end = timeoutMs + start

                while (true) {
                    val now = clock.now()
                    // Progress is the elapsed percent: with start 1000, timeoutMs 5000 and now
                    // 3500 it is 50.
                    val progress = (now - start) * 100L / timeoutMs
                    if (now >= end) {
                        break
                    }
                    liveState.value = SessionState.Progress(progress.toInt())
                    delay(50L)

                    // the countdown is paused while the counter is zero
                    if (unreceivedCounter == 0) {
                        val pausedAt = clock.now()
                        while (unreceivedCounter == 0) {
                            delay(100L)
                        }
                        val pausedFor = clock.now() - pausedAt
                        // Shifting both bounds by the paused time keeps the pause out of the
                        // elapsed progress.
                        start += pausedFor
                        end += pausedFor
                    }
                }
            }

            timerFinished = true

            // Service runs, or 20 or more attempts within the last minute, close instead of
            // restoring.
            if (service || retryCount >= 20) {
                close()
                running = false
                return@launchTask
            }

            // each attempt counts against the limit for one minute
            launchTask {
                retryCount++
                delay(60000L)
                if (retryCount > 0) {
                    retryCount--
                }
            }

            val lastComponent = runOnExecutor(Threads.instance.database()) {
                appComponent.session().preferences().lastComponent()
            }

            if (lastComponent != null) {
                liveState.value = RestoreState(lastComponent, false)
            } else {
                close()
            }

            running = false
        }

    }

    fun start(service: Boolean) {
        if (!started) {
            started = true
            startMonitor(service)
        }
    }


    fun unbind(componentName: ComponentName) {
        // Resetting the shared attempt count means the next monitor run no longer hits the attempt
        // limit.
        retryCount = 0
        Threads.instance.database().execute {
            appComponent.session().preferences().unbind(componentName)
        }
    }

    fun decrement() {
        unreceivedCounter--
    }

    fun increment() {
        unreceivedCounter++
    }

    fun close() {
        liveState.value = SessionState.Close
    }

    fun state(): LiveData<SessionState> {
        return stateData
    }

    companion object {
        private var retryCount: Int = 0
        private var timerFinished: Boolean = false
    }
}
