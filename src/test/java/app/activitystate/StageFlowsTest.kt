/*
 * Robolectric tests cover the stage flows of ActivityStateFlows, StateFlowMapper and the info and
 * notice item flows. Each test builds callbacks from a one-element flow of a SetupState.Stage and
 * records, through an update lambda, what each callback makes of that stage. It then checks the
 * recorded list. The first test also checks that continuing sends a restart command for this
 * package, and that a failed restart shows the general error in a snackbar.
 */
package app.activitystate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.R
import app.setup.AppSetup
import app.setup.SetupState
import app.sync2.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.NetworkTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StageFlowsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun idleStageLoadsFailsAndContinuesByClearingTheParentLockAndAskingForARestart() = runBlocking {
        val component = AppComponent(app)
        // Verifying "old" before continuing means the later verify with "new" only passes if
        // continueMain cleared the lock.
        component.parentLock().verify("old", NetworkTime.Enabled, app)
        val scope = CoroutineScope(Dispatchers.Default)
        val commands = Channel<AppSetup>(Channel.UNLIMITED)
        val states = mutableListOf<SetupState>()
        // Each callback's change is applied to Idle and appended, so states shows what each
        // callback turns Idle into. first() takes only the callbacks built for that single stage.
        val callbacks = ActivityStateFlows.stateFlow(component, commands, scope, flowOf(SetupState.Stage.Idle)) { states += it(SetupState.Stage.Idle) }.first()

        callbacks.showLoading()
        callbacks.showError()
        // Loading and Error both wrap the stage they started from, here Idle.
        assertEquals(listOf(SetupState.Stage.Loading(SetupState.Stage.Idle), SetupState.Stage.Error(SetupState.Stage.Idle)), states)

        callbacks.continueMain()
        // The cast fails the test if the first command is any other AppSetup.
        val restart = withTimeout(5000) { commands.receive() } as AppSetup.RestartApp
        assertEquals(app.packageName, restart.packageName)
        // the lock was cleared: any password is taken as the new one
        component.parentLock().verify("new", NetworkTime.Enabled, app)

        restart.onFailure()
        // The snackbar appears asynchronously after onFailure, so the test polls every 10 ms for
        // up to five seconds.
        withTimeout(5000) { while (callbacks.snackbar.currentSnackbarData == null) delay(10) }
        assertEquals(app.getString(R.string.error_general), callbacks.snackbar.currentSnackbarData!!.message)
        scope.cancel()
    }

    @Test
    fun pendingInfoAndNoticeStagesBecomeTheirItems() = runBlocking {
        val updates = mutableListOf<SetupState>()
        val choice = StateFlowMapper.withStateUpdates(flowOf(SetupState.Stage.Pending)) { updates += it(SetupState.Stage.Pending) }.first()
        choice.progressListener()
        choice.exceedLimitCallback()
        // The progress and limit callbacks wrap Pending in InProgress and LimitExceeded, in call
        // order.
        assertEquals(listOf(SetupState.Stage.InProgress(SetupState.Stage.Pending), SetupState.Stage.LimitExceeded(SetupState.Stage.Pending)), updates)

        assertEquals(SetupState.Stage.Info, InfoItemFlow(flowOf(SetupState.Stage.Info)).first().stage)
        assertEquals(SetupState.Stage.Notice, NoticeItemFlow(flowOf(SetupState.Stage.Notice)).first().stage)
        // toList forces collection. Feeding an Info stage to NoticeItemFlow fails with
        // ClassCastException once the item is built.
        assertThrows(ClassCastException::class.java) { runBlocking { NoticeItemFlow(flowOf(SetupState.Stage.Info)).toList() } }
        // runBlocking returns the last expression, so Unit keeps the test method's result Unit, as
        // JUnit needs.
        Unit
    }
}
