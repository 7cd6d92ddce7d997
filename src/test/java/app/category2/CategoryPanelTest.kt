/*
 * Binds CategoryPanel to a layout inflated inside a real Robolectric activity. A MutableLiveData
 * holds the checkbox state, and a fake Auth takes two functions: one reports whether the user is
 * logged in, and one records an update, writes its state back into the LiveData and returns true.
 * The test checks that the boxes mirror that state and that a click is sent when logged in and
 * undone when logged out. It also checks that the category button depends on both the server level
 * and the login, and that the help button opens its dialog.
 */
package app.category2

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.R
import app.category2.CategoryState.CategoryItem
import app.category2.CategoryState.CheckState
import app.sync2.ServerStatus
import auth.Auth
import databinding.CategoryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryPanelTest {
    @Test
    fun boxesFollowTheStateAndAChangeIsSentOrReverted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = CategoryBinding(null, LayoutInflater.from(activity).inflate(R.layout.category, null))
        activity.setContentView(binding.root)
        // The durations are 30, 90 and 60 minutes, and the third item has an undefined check
        // state.
        val state = MutableLiveData(CategoryState(listOf(
            CategoryItem(30, CheckState.Checked), CategoryItem(90, CheckState.Unchecked), CategoryItem(60, CheckState.Undefined))))
        val server = MutableLiveData<ServerStatus>(ServerStatus.Online(3))
        var loggedIn = true
        val sent = mutableListOf<CategoryState.Update>()
        // Sending an update also feeds its new state back to the panel, the way an accepted change
        // would.
        val auth = Auth({ loggedIn }) { sent += it; state.value = it.state; true }
        CategoryPanel.INSTANCE.bind(binding, activity, state, auth, activity.supportFragmentManager, "c1", server)
        // Advances the main looper by 100 ms so that posted LiveData deliveries and fragment
        // transactions run.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun box(i: Int) = binding.checkboxContainer.getChildAt(i) as CheckBox
        idle()
        assertEquals(3, binding.checkboxContainer.childCount)
        // A box whose state is undefined is disabled instead of being shown as unchecked.
        assertTrue(box(0).isChecked && !box(1).isChecked && !box(2).isEnabled)
        // 90 minutes is formatted as 1 hour and 30 minutes through the duration_hours_minutes
        // string.
        assertEquals(activity.getString(R.string.duration_hours_minutes, 1, 30), box(1).text.toString())

        // While logged in, one update for category c1 is sent, and the state it carries marks the
        // second item as checked.
        box(1).performClick()
        assertEquals(listOf("c1"), sent.map { it.categoryId })
        assertEquals(CheckState.Checked, state.value!!.items[1].checkState)
        assertTrue(box(1).isChecked)

        // Once logged out, a click sends nothing and the checked box stays checked.
        loggedIn = false
        box(0).performClick()
        assertEquals(1, sent.size)
        assertTrue(box(0).isChecked)

        // category button: only for level 3 and for a logged-in user
        assertEquals(View.VISIBLE, binding.categoryButton.visibility)
        // While logged out, a click on the button adds no fragment.
        binding.categoryButton.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CategoryFragment"))
        loggedIn = true
        binding.categoryButton.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CategoryFragment"))
        // setValue on the main thread reaches active observers at once, so level 2 hides the
        // button without an idle step.
        server.value = ServerStatus.Online(2)
        assertEquals(View.GONE, binding.categoryButton.visibility)

        binding.helpButton.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("HelpDialogFragment"))
    }
}
