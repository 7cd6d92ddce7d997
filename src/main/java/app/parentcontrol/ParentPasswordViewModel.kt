/*
 * Verifies a parent password in a background task and publishes progress through LiveData: Idle,
 * then Running, then Done on success or back to Idle with an error toast on failure.
 */
package app.parentcontrol

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.coroutines.launchTask
import app.res.ResourceIds
import app.sync2.AppComponentFactory
import model.NetworkTime
import app.time.TimeVerifier

class ParentPasswordViewModel(app: Application) : AndroidViewModel(app) {

    val state = MutableLiveData<VerifyState>()

    init {
        state.value = VerifyState.Idle
    }

    enum class VerifyState { Idle, Running, Done }

    fun resetParentPassword(parentPassword: String, networkTimeVerification: NetworkTime, active: Boolean) {
        launchTask {
            // Only one verification may run at a time
            if (state.value != VerifyState.Idle) throw IllegalStateException()
            state.value = VerifyState.Running
            try {
                AppComponentFactory.create(getApplication()).parentLock().verify(parentPassword, networkTimeVerification, getApplication())

                // Reached only if verify did not throw, so the time setting changes only after a
                // successful check.
                TimeVerifier.setActive(getApplication(), active)

                state.value = VerifyState.Done
            } catch (e: Exception) {
                Toast.makeText(getApplication(), ResourceIds.parentPasswordError, Toast.LENGTH_SHORT).show()

                // Returning to Idle allows a retry, while Done stays set, so the guard rejects
                // later calls.
                state.value = VerifyState.Idle
            }
        }
    }

    companion object
}
