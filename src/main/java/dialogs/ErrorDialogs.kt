package dialogs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The error message a screen shows in its dialog; the latest one shown wins. */
class ErrorDialogs {
    private val current = MutableStateFlow<String?>(null)

    val message: StateFlow<String?> = current

    fun show(message: String) {
        current.value = message
    }
}
