/*
 * Drives the search view model from a query to a token: an account added to the shadow
 * AccountManager must be offered for the query "parent", then its mail is confirmed, and the login
 * code is entered and confirmed. Two coroutines in the model's own scope keep the latest screen
 * state and the awaited token. The main looper is idled after every step so that their work runs
 * before the next cast.
 */
package app.search

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.signin.verify.MailAuthScreen
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aQueryFindsTheAccountWhoseMailThenSignsIn() {
        shadowOf(AccountManager.get(app)).addAccount(Account("parent@example.org", "example"))
        val model = SearchViewModel(app)
        var screen: MailAuthScreen? = null
        var token: String? = null
        model.viewModelScope.launch { model.state.collect { screen = it } }
        model.viewModelScope.launch { token = model.awaitToken() }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        model.queryInput.value = "parent"
        idle()
        val confirm = screen as MailAuthScreen.ConfirmMail
        assertEquals("parent@example.org", confirm.mail)
        confirm.confirm!!()
        idle()
        // The code is the last word of the newest ServerApi log entry, so the confirm step before
        // it must already have logged.
        val code = ShadowLog.getLogsForTag("ServerApi").last().msg.substringAfterLast(' ')
        (screen as MailAuthScreen.EnterCode).actions!!.updateCode(code)
        idle()
        (screen as MailAuthScreen.EnterCode).actions!!.confirm()
        idle()

        // The awaited token is expected to be exactly 32 characters long.
        assertEquals(32, token!!.length)
    }
}
