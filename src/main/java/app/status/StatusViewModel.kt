package app.status

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines.launchTask
import app.coroutines.runOnExecutor
import app.sync2.AppComponentFactory
import threads.Threads

/**
 * The status screen's refresh: the button is off while the server is asked again, then a snackbar
 * tells it went through or a dialog shows the error.
 */
class StatusViewModel(application: Application) : AndroidViewModel(application) {
    sealed class Event {
        object Enabled : Event()
        object Disabled : Event()
        object ShowSnackbar : Event()
        data class ShowDialog(val payload: String) : Event()
    }

    private val component = AppComponentFactory.create(application)
    private val liveEvents = MutableLiveData<Event>(Event.Enabled)
    val events: LiveData<Event> = liveEvents

    fun refresh() {
        liveEvents.value = Event.Disabled
        launchTask {
            val error = runOnExecutor(Threads.instance.ioExecutor()) { component.connection.refresh() }
            liveEvents.value = if (error == null) Event.ShowSnackbar else Event.ShowDialog(error)
        }
    }

    /** After a snackbar or a dialog: the button is on again. */
    fun clearEvent() {
        liveEvents.value = Event.Enabled
    }
}
