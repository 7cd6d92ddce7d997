package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LoginUser
import kotlinx.coroutines.launch

/**
 * The login step for one user. [state] says whether a login can be submitted (Ready) or why not;
 * [ready] is false while a submitted login runs. [submit] hands the typed text to [login], whose
 * answer is the next state.
 */
class LoginViewModel(
    val user: LiveData<LoginUser?>,
    initialState: LoginState,
    private val login: suspend (user: LoginUser?, input: String) -> LoginState
) : ViewModel() {
    private val stateData = MutableLiveData(initialState)
    private val readyData = MutableLiveData(true)
    val state: LiveData<LoginState> = stateData
    val ready: LiveData<Boolean> = readyData

    fun submit(input: String) {
        readyData.value = false
        viewModelScope.launch {
            try {
                stateData.value = login(user.value, input)
            } finally {
                readyData.value = true
            }
        }
    }
}
