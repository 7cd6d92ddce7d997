/*
 * Drives the login screen binding end to end on a Robolectric activity. An inflated LoginView is
 * bound to a LoginViewModel whose submit function records the user and input and then suspends on
 * a deferred answer. The test checks the first screen, then what typing and submitting do while
 * the answer is pending, then the screen once the answer arrives. Idling the main looper between
 * steps lets the bound observers and coroutines run.
 */
package app.login

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.R
import app.databinding.LoginView
import app.model.LoginUser
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginBinderTest {
    @Test
    fun typingAndSubmittingShowsLoadingThenTheAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LoginView(null, LayoutInflater.from(activity).inflate(R.layout.login_view, null))
        activity.setContentView(view.root)
        val submitted = CompletableDeferred<String>()
        val answer = CompletableDeferred<LoginState>()
        // The lambda receives the current user and the typed text; completing submitted proves the
        // call happened, and awaiting answer keeps the screen loading until the test releases it.
        val model = LoginViewModel(MutableLiveData(LoginUser("Alice")), LoginState.Ready) { user, input ->
            submitted.complete(user!!.name + ":" + input)
            answer.await()
        }
        LoginBinder.instance.bind(view, activity, model)
        // Runs the main looper's due work, including anything posted up to 100 ms ahead.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun text(id: Int) = view.root.findViewById<TextView>(id).text.toString()
        val loading = view.root.findViewById<View>(R.id.loading)
        idle()
        assertEquals("Alice", text(R.id.user_name))
        assertEquals(activity.getString(R.string.loginStateReady, "Alice"), text(R.id.message))
        assertTrue(view.submitButton.isEnabled)
        assertEquals(View.GONE, loading.visibility)

        view.input.setText("secret")
        view.submitButton.performClick()
        idle()
        assertEquals("Alice:secret", submitted.getCompleted())
        // The input is cleared on submit, and the loading view shows while the answer is awaited.
        assertEquals("", view.input.text.toString())
        assertEquals(View.VISIBLE, loading.visibility)

        // Releasing the deferred answer resumes the submit call with WrongAccount.
        answer.complete(LoginState.WrongAccount)
        idle()
        assertEquals(View.GONE, loading.visibility)
        // After WrongAccount the submit button stays disabled.
        assertFalse(view.submitButton.isEnabled)
        assertEquals(activity.getString(R.string.loginStateWrongAccount, "Alice"), text(R.id.message))
    }
}
