package app.setup

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.devices.DeviceSyncManager
import app.sync2.AppComponentFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The launcher activity: holds the current setup state, shows the screen of each FragmentState,
 * applies transitions to the state, goes back to the previous state on Back, and carries out the
 * commands the setup flows send it.
 */
class MainActivity : AppCompatActivity() {
    val commands = Channel<AppCommand>(Channel.UNLIMITED)
    val setupCommands = Channel<AppSetup>(Channel.UNLIMITED)

    var state: SetupState = MainState(
        SetupState.AddDevice(
            SetupState.Devices(DeviceSyncManager.SyncState(emptySet(), DeviceSyncManager.SyncState.DeviceList(emptyList()), false))
        )
    )
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentFactory.create(this)
        show()
        onBackPressedDispatcher.addCallback(this) { back() }
        lifecycleScope.launch { for (command in commands) carryOut(command) }
        lifecycleScope.launch { for (command in setupCommands) carryOut(command) }
    }

    /** Moves to the state the transition gives; a transition that does not apply changes nothing. */
    fun apply(transition: Transition) {
        val next = transition.apply(state) ?: return
        state = next
        show()
    }

    // A previous state without a screen of its own (below the main screen) ends the activity.
    private fun back() {
        val previous = state.previous
        if (previous is FragmentState) {
            state = previous
            show()
        } else {
            finish()
        }
    }

    // States without a screen of their own keep the current one.
    private fun show() {
        val screen = state as? FragmentState ?: return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen.fragmentClass, screen.arguments)
            .commitNow()
    }

    private fun carryOut(command: AppCommand) = when (command) {
        is AppCommand.RequestPermission ->
            ActivityCompat.requestPermissions(this, arrayOf(command.permission.manifestName), 0)
    }

    private fun carryOut(command: AppSetup) = when (command) {
        is AppSetup.RestartApp -> {
            val launch = packageManager.getLaunchIntentForPackage(command.packageName)?.component
            if (launch == null) {
                command.onFailure()
            } else {
                startActivity(Intent.makeRestartActivityTask(launch))
                finish()
            }
        }
    }
}
