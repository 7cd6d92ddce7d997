package app.setup

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.devices.DeviceSyncManager
import app.devices.DevicesFragment
import app.sync2.AppComponentFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The launcher activity: holds the setup state as one flow (from the devices overview), shows each state's screen,
 * applies transitions to that flow, goes back to the previous state on Back, and carries out the
 * commands the setup flows send it.
 */
class MainActivity : AppCompatActivity() {
    val commands = Channel<AppCommand>(Channel.UNLIMITED)
    val setupCommands = Channel<AppSetup>(Channel.UNLIMITED)

    val state = MutableStateFlow<SetupState>(
        SetupState.Devices(DeviceSyncManager.SyncState(emptySet(), DeviceSyncManager.SyncState.DeviceList(emptyList()), false))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentFactory.create(this)
        onBackPressedDispatcher.addCallback(this) { back() }
        // the current state's screen is shown at once, and again on every change of the state
        lifecycleScope.launch { state.collect { show(it) } }
        lifecycleScope.launch { for (command in commands) carryOut(command) }
        lifecycleScope.launch { for (command in setupCommands) carryOut(command) }
    }

    /** Moves to the state the transition gives; a transition that does not apply changes nothing. */
    fun apply(transition: Transition) = transition.apply(state)

    /** Opens a screen that no setup state names, on top of the current state, which Back returns to. */
    fun open(screen: Class<out Fragment>) {
        state.value = Screen(state.value, screen)
    }

    private class Screen(previous: SetupState, screen: Class<out Fragment>) : FragmentState(previous, screen, null)

    // Back from the main screen skips the AddDevice state below it; at the root it ends the activity.
    private fun back() {
        when (val previous = state.value.previous) {
            null -> finish()
            is SetupState.AddDevice -> state.value = previous.devices
            else -> state.value = previous
        }
    }

    // AddDevice becomes the main screen built on it; the devices screen follows its state's changes
    // itself; a state without a screen of its own shows its plainest view.
    private fun show(state: SetupState) {
        if (state is SetupState.AddDevice) {
            this.state.value = MainState(state)
            return
        }
        if (state is SetupState.Devices && supportFragmentManager.findFragmentById(android.R.id.content) is DevicesFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        when (state) {
            is FragmentState -> transaction.replace(android.R.id.content, state.fragmentClass, state.arguments)
            is SetupState.Devices -> transaction.replace(android.R.id.content, DevicesFragment::class.java, null)
            else -> transaction.replace(android.R.id.content, StateFragment::class.java, StateFragment.arguments(state))
        }
        transaction.commitNow()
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
