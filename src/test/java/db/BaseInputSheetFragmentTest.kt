/*
 * Checks that a BaseInputSheetFragment shown in a Robolectric FragmentActivity focuses its input
 * field with the soft keyboard up. It also checks that it calls onSearchSubmitted for GO and for
 * Enter. Sheet counts those calls.
 */
package db

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseInputSheetFragmentTest {
    class Sheet : BaseInputSheetFragment() {
        var submits = 0
        override fun onSearchSubmitted() {
            submits++
        }
    }

    @Test
    fun showsTheKeyboardAndSubmitsOnGoOrEnter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // Lets the main looper run the show transaction and any work posted within 100 ms before
        // focus is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val field = sheet.binding.inputField
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(field.hasFocus() && shadowOf(imm).isSoftInputVisible)

        // The four inputs are expected to give 2 submits: one for GO, one for the Enter press
        // across its down and up events, and none for DONE.
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(2, sheet.submits)
    }
}
