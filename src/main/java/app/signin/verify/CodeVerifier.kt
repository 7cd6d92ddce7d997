package app.signin.verify

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import api.BadRequestException
import api.CodeExpiredException
import api.MailBlockedException
import api.MailNotAllowedException
import api.RateLimitException
import app.R
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

object CodeVerifier {
    // maps the sign in state and the busy flag to what the screen shows; actions are hidden while a request runs
    fun screen(
        scope: CoroutineScope,
        stateFlow: Flow<MailAuthState>,
        updateState: ((MailAuthState) -> MailAuthState) -> Unit,
        logic: AppComponent,
        snackbarHostState: SnackbarHostState,
        onSuccess: suspend (String) -> Unit
    ): Flow<MailAuthScreen> {
        // Shared by sendMail and the code confirm action. compareAndSet lets only one request run
        // at a time. The flag is also combined into the output, so every emission while a request
        // runs carries null actions.
        val isBusy = MutableStateFlow(false)
        // Holds the latest coroutine that shows a snackbar and waits for its result. Each new
        // request cancels it before calling the server, so a stale snackbar's details action
        // cannot turn an old message into an error dialog.
        var lastJob: Job? = null

        // The three known exception types become an error state, which the combine below shows as
        // an error dialog. Any other exception only shows a snackbar with its toString() text.
        fun handleError(e: Exception) {
            when (e) {
                is MailBlockedException -> updateState { it.withError(MailAuthError.Blocked) }
                is MailNotAllowedException -> updateState { it.withError(MailAuthError.NotAllowed) }
                is RateLimitException -> updateState { it.withError(MailAuthError.RateLimited) }
                else -> {
                    val message = e.toString()

                    // the details action opens a dialog with the full message
                    lastJob = scope.launch {
                        val result = snackbarHostState.showSnackbar(
                            message,
                            logic.context.getString(R.string.generic_show_details)
                        )

                        // A timeout or swipe gives Dismissed, which leaves the state untouched.
                        // Only tapping the action stores the message as an error.
                        if (result == SnackbarResult.ActionPerformed) {
                            updateState { it.withError(MailAuthError.Other(message)) }
                        }
                    }
                }
            }
        }

        fun sendMail(mail: String, previous: MailAuthState) {
            scope.launch {
                // only one request at a time
                if (!isBusy.compareAndSet(false, true)) return@launch

                try {
                    lastJob?.cancel()

                    // The returned mailToken is later sent together with the typed code to
                    // getTokenByMailCode.
                    val mailToken = logic.serverLogic.getServerConfig().api.sendMailLoginCode(mail)

                    // previous is kept so the code screen can decide whether to offer going back.
                    // The code starts empty.
                    updateState {
                        MailAuthState.EnterCode(mail = mail, code = "", previous = previous, mailToken = mailToken)
                    }
                } catch (e: Exception) {
                    handleError(e)
                } finally {
                    // Runs on success and on failure. handleError shows its snackbar in a separate
                    // job, so the busy flag does not wait for that snackbar.
                    isBusy.value = false
                }
            }
        }

        // Recomputed whenever the state or the busy flag emits. Each action closure captures the
        // state of that emission, so next sends the mail as it was when this screen value was
        // built.
        return combine(stateFlow, isBusy) { state, busy ->
            val error = state.error
            val errorDialog = if (error != null) {
                MailAuthScreen.ErrorDialog(error) { updateState { it.withError(null) } }
            } else null

            when (state) {
                is MailAuthState.EnterMail -> {
                    // Applies the change only if the current state is still EnterMail. A late edit
                    // therefore cannot overwrite a state that has already moved on, for example to
                    // EnterCode.
                    val updateEnterMail: ((MailAuthState.EnterMail) -> MailAuthState) -> Unit = { modifier ->
                        updateState { oldState -> if (oldState is MailAuthState.EnterMail) modifier(oldState) else oldState }
                    }

                    val actions = MailAuthScreen.EnterMail.Actions(
                        updateMail = { mail -> updateEnterMail { it.copy(mail = mail) } },
                        next = { sendMail(state.mail, state) }
                    )

                    MailAuthScreen.EnterMail(state.mail, errorDialog, if (busy) null else actions)
                }
                is MailAuthState.ConfirmMail -> {
                    // previous is a plain ConfirmMail, so the code screen offers no back action
                    // for this path.
                    val confirm: () -> Unit = { sendMail(state.mail, MailAuthState.ConfirmMail(state.mail)) }

                    MailAuthScreen.ConfirmMail(state.mail, errorDialog, if (busy) null else confirm)
                }
                is MailAuthState.Select -> {
                    val updateSelect: ((MailAuthState.Select) -> MailAuthState) -> Unit = { modifier ->
                        updateState { oldState -> if (oldState is MailAuthState.Select) modifier(oldState) else oldState }
                    }

                    // Stays null until an option is chosen. With options ["a", "b"] and
                    // selectedIndex 1, confirm sends "b".
                    val confirm: (() -> Unit)? = if (state.selectedIndex != null) {
                        { sendMail(state.options[state.selectedIndex!!], state) }
                    } else null

                    // otherMail replaces the whole state with an empty EnterMail, so the option
                    // list is not kept.
                    val actions = MailAuthScreen.Select.Actions(
                        select = { index -> updateSelect { it.copy(selectedIndex = index) } },
                        otherMail = { updateState { MailAuthState.EnterMail(mail = "") } },
                        confirm = confirm
                    )

                    MailAuthScreen.Select(state.options, state.selectedIndex, errorDialog, if (busy) null else actions)
                }
                is MailAuthState.EnterCode -> {
                    val updateEnterCode: ((MailAuthState.EnterCode) -> MailAuthState) -> Unit = { modifier ->
                        updateState { oldState -> if (oldState is MailAuthState.EnterCode) modifier(oldState) else oldState }
                    }

                    // Edits are dropped while a request runs, so the shown code matches the one
                    // already sent.
                    val updateCode: (String) -> Unit = { code ->
                        if (!isBusy.value) updateEnterCode { it.copy(code = code) }
                    }

                    // going back is only offered when the code was requested from the mail input
                    val back: (() -> Unit)? = if (state.previous is MailAuthState.EnterMail) {
                        { updateState { state.previous } }
                    } else null

                    val confirm: () -> Unit = {
                        scope.launch {
                            // only one request at a time
                            if (!isBusy.compareAndSet(false, true)) return@launch

                            try {
                                lastJob?.cancel()

                                val token = logic.serverLogic.getServerConfig().api
                                    .getTokenByMailCode(state.mailToken, state.code)

                                // The busy flag is still true here and is reset only after
                                // onSuccess returns or throws.
                                onSuccess(token)
                            } catch (e: CodeExpiredException) {
                                // An expired code keeps the typed code. The snackbar runs in its
                                // own job stored in lastJob, so the busy flag resets at once.
                                lastJob = scope.launch {
                                    snackbarHostState.showSnackbar(
                                        logic.context.getString(R.string.mail_snackbar_code_expired)
                                    )
                                }
                            } catch (e: BadRequestException) {
                                // This call is awaited inside the request. The busy flag stays
                                // true and actions stay hidden until the snackbar closes, and only
                                // then is the code cleared.
                                snackbarHostState.showSnackbar(
                                    logic.context.getString(R.string.mail_snackbar_wrong_code)
                                )

                                updateEnterCode { it.copy(code = "") }
                            } catch (e: Exception) {
                                // Other failures use the same mapping as sending the mail.
                                handleError(e)
                            } finally {
                                isBusy.value = false
                            }
                        }
                    }

                    val actions = MailAuthScreen.EnterCode.Actions(updateCode, back, confirm)

                    // While busy, the actions object is null as a whole, which also hides back.
                    MailAuthScreen.EnterCode(state.mail, state.code, errorDialog, if (busy) null else actions)
                }
            }
        }
    }
}
