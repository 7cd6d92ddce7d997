package app.search

import androidx.compose.material.SnackbarHostState
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.signin.verify.CodeVerifier
import app.signin.verify.MailAuthState
import app.sync2.AppComponentFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

internal class SearchViewModel(application: Application) : AndroidViewModel(application) {

  private val component = AppComponentFactory.create(application)

  private val entries = MutableStateFlow(mapOf<String, MailAuthState>())
  private val token = MutableStateFlow<String?>(null)

  val queryInput: MutableStateFlow<String?> = MutableStateFlow(null)
  val snackbar = SnackbarHostState()

  /**
   * A null input becomes the empty query, and a new input cancels the pending find.
   */
  private val suggestions: Flow<String> = queryInput.transformLatest { query ->
    if (query == null) {
      emit("")
    } else {
      val source = component.searchService().nameSource()

      emitAll(source.find(query = query).map { it?.text().orEmpty() })
    }
  }

  /**
   * Each new suggestion cancels the previous load. Entries are keyed by query, so returning to a
   * query reuses its stored entry. An empty suggestion falls back to EnterMail.
   */
  val state = suggestions.transformLatest { query ->
    val fallback = if (query == "") {
      MailAuthState.EnterMail(mail = "")
    } else {
      MailAuthState.ConfirmMail(mail = query)
    }

    emitAll(
      flow = CodeVerifier.screen(
        logic = component,
        scope = viewModelScope,
        snackbarHostState = snackbar,
        stateFlow = entries.map { it[query] ?: fallback },
        // Applies the modifier to the stored entry for this query (or the fallback) and stores the result
        updateState = { modifier ->
          entries.update { map -> map + (query to modifier(map[query] ?: fallback)) }
        },
        onSuccess = { token.compareAndSet(null, it) }
      )
    )
  }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 1_000), replay = 1)

  /**
   * Suspends until a load succeeds. compareAndSet from null keeps only the first success, so later
   * successes never replace it.
   */
  suspend fun awaitToken(): String = token.filterNotNull().first()
}
