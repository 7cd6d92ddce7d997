/*
 * Drives PurchaseViewModel under Robolectric and checks its observable state after queued
 * main-looper work has run. A purchase with an empty id and false flag must show the "purchase
 * isn't completed" toast and leave the state Idle. restorePurchases must end in Error.
 */
package purchase

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * observeForever gives state an active observer without any lifecycle owner. LiveData derived
     * from other sources only updates while it is observed.
     */
    private val model = PurchaseViewModel(app).also { it.state.observeForever { } }

    /**
     * Runs the tasks queued on Robolectric's paused main looper, so posted results arrive before
     * the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun purchaseIsRefusedAsUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        model.purchase("", false, activity)
        idle()
        assertEquals(app.getString(ResourceIds.message_purchase_isnt_completed), ShadowToast.getTextOfLatestToast())
        assertEquals(PurchaseState.Idle, model.state.value)
    }

    @Test
    fun restoreWithoutBillingEndsInError() {
        model.restorePurchases()
        idle()
        assertEquals(PurchaseState.Error, model.state.value)
    }
}
