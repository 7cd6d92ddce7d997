/*
 * Checks the status screen's connection texts, error text, title and refresh button. Before each
 * test, ShowScreen is reset, a new AppComponent is installed and one activity is built. A sign-in
 * is faked by writing an auth_token row into the settings table. Refresh shows a dialog with the
 * reason when not signed in and a snackbar when signed in, and the helper checks that the button
 * is enabled again afterwards.
 */
package app.status

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.R
import app.setup.ShowScreen
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StatusFragmentTest {
    private lateinit var app: Application
    private lateinit var component: AppComponent
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        app = ApplicationProvider.getApplicationContext()
        ShowScreen().fresh()
        component = AppComponent(app).also { AppComponentFactory.install(it) }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(): StatusFragment {
        val fragment = StatusFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun StatusFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * INSERT OR REPLACE keeps a single auth_token row even if this runs twice.
     */
    private fun signIn() = component.database().runInTransaction {
        component.database().openHelper.writableDatabase
            .execSQL("INSERT OR REPLACE INTO settings (`key`, value) VALUES (?, ?)", arrayOf("auth_token", "token"))
    }

    /** Lets the main looper run until [done] (database reads and the refresh run on other threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Polls for at most 5 seconds, idling the main looper between 5 ms sleeps, then asserts
        // the condition.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** Clicks refresh and lets it run until [shown] (the dialog or the snackbar) is there. */
    private fun refresh(status: StatusFragment, shown: () -> Boolean) {
        val button = status.requireView().findViewById<View>(R.id.refresh_button)
        button.performClick()
        waitUntil(shown)
        // Once the result is shown the button must be enabled again, so a refresh cannot leave it
        // stuck.
        assertTrue(button.isEnabled)
    }

    @Test
    fun refreshWithoutSignInShowsWhyInADialogAndTheErrorText() {
        // Without this permission the error text reads "missing permission" (see the last test),
        // so it is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val status = show()
        // Not signed in, the connection status stays offline while the network status shows
        // connected.
        waitUntil { status.text(R.id.connection_status) == "status_offline" }
        assertEquals("status_connected", status.text(R.id.online_status))
        assertEquals("", status.text(R.id.error_message))
        assertEquals("status_title < section_title < root_title", status.title.value)

        // The dialog gives the reason; one second later the same message is also in the error
        // text.
        refresh(status) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Not signed in to the server", shadowOf(dialog).message)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Not signed in to the server", status.text(R.id.error_message))
    }

    @Test
    fun refreshWhenSignedInShowsTheSnackbar() {
        signIn()
        val status = show()
        waitUntil { status.text(R.id.connection_status) == "status_connected" }

        // The lookup runs again on each call, because the snackbar text view only exists once the
        // snackbar is shown.
        val snackbar = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        refresh(status) { snackbar() != null }
        assertEquals("snackbar_message", snackbar().text.toString())
    }

    @Test
    fun errorTextTellsAMissingPermissionOrNetwork() {
        val status = show()
        // No permission has been granted yet in this test.
        assertEquals("missing permission", status.text(R.id.error_message))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // With the permission granted and no active network, the text changes after idling,
        // without reopening the screen.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("no network connected", status.text(R.id.error_message))
    }
}
