/*
 * Checks parent password verification through ParentPasswordViewModel on Robolectric. reset()
 * builds a fresh model each time, runs resetParentPassword and idles the main looper so the result
 * is in state before it is read. The lock is cleared first, so the calls run in order against one
 * stored password and the shared "time_verifier" preferences.
 */
package app.parentcontrol

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.sync2.AppComponentFactory
import model.NetworkTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ParentPasswordViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The preferences the model writes to; their "active" key tells whether the time verifier was
     * switched on.
     */
    private val timeVerifier = app.getSharedPreferences("time_verifier", Context.MODE_PRIVATE)

    private fun reset(password: String, active: Boolean) = ParentPasswordViewModel(app).also {
        it.resetParentPassword(password, NetworkTime.Enabled, active)
        ShadowLooper.idleMainLooper()
    }.state.value

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSetsTheTimeVerifier() {
        // a cleared lock takes the first password given as the parent password
        ParentControl.clear(AppComponentFactory.create(app).parentLock())
        // Passing false as the last argument sets the password without turning the verifier on.
        assertEquals(ParentPasswordViewModel.VerifyState.Done, reset("secret", false))

        assertEquals(ParentPasswordViewModel.VerifyState.Idle, reset("guess", true))
        // The refusal shows a toast and leaves the verifier off.
        assertEquals("parentPasswordError", ShadowToast.getTextOfLatestToast())
        assertEquals(false, timeVerifier.getBoolean("active", false))

        // The right password with true reaches Done and turns the verifier on.
        assertEquals(ParentPasswordViewModel.VerifyState.Done, reset("secret", true))
        assertTrue(timeVerifier.getBoolean("active", false))
    }
}
