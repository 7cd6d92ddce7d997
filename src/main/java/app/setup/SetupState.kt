package app.setup

import androidx.compose.material.SnackbarHostState
import app.devices.DeviceSyncManager
import app.signin.verify.MailAuthScreen

/**
 * One state of the setup state machine. [previous] is the state Back returns to (null at the
 * root); transitions build each new state from the one they are applied to.
 */
abstract class SetupState(val previous: SetupState?) {

    /** The state this one stands for; only a wrapped state differs from itself. */
    open fun unwrap(): SetupState = this

    /** The devices overview, the root of the navigation. */
    data class Devices(val deviceState: DeviceSyncManager.SyncState) : SetupState(null)

    data class AddDevice(val devices: Devices) : SetupState(devices)

    data class Back(val devices: Devices) : SetupState(devices)

    data class ParentSetup(val devices: Devices) : SetupState(devices)

    data class Summary(val devices: Devices) : SetupState(devices)

    /** A review of the devices state, or of a mail sign-up's loaded step (with its view state). */
    data class Review(val subject: Any, val viewState: Any? = null) : SetupState(subject as? SetupState)

    /** A mail to request a family for: [reset] drops it, [request] asks for it. */
    data class Request(val start: SetupEvent.Kind.Start, val reset: () -> Unit, val request: () -> Unit) : SetupState(null)

    /** The mail sign-in of a pending step, with its screen and snackbar. */
    data class Ready(val pending: SetupEvent.Kind.Pending, val screen: MailAuthScreen, val snackbar: SnackbarHostState) : SetupState(null)

    /** Managing one child; every child state keeps the devices state it was opened from. */
    sealed class Child(previous: SetupState) : SetupState(previous) {
        abstract val devicesState: Devices

        data class Managing(override val devicesState: Devices, val childId: String) : Child(devicesState)

        data class Complete(val managing: Managing) : Child(managing) {
            override val devicesState get() = managing.devicesState
        }

        data class Remove(val managing: Managing) : Child(managing) {
            override val devicesState get() = managing.devicesState
        }

        data class Delete(val managing: Managing) : Child(managing) {
            override val devicesState get() = managing.devicesState
        }

        data class Next(val managing: Managing) : Child(managing) {
            override val devicesState get() = managing.devicesState
        }

        /** Assigning a category to the managed child. */
        sealed class Category(previous: SetupState) : Child(previous) {
            abstract val managing: Managing
            override val devicesState get() = managing.devicesState

            /** The state that finishing this step leads to; null while nothing is confirmed. */
            abstract fun finish(): SetupState?

            data class Selected(override val managing: Managing, val categoryId: String) : Category(managing) {
                override fun finish(): SetupState? = null
            }

            data class Adding(val selected: Selected) : Category(selected) {
                override val managing get() = selected.managing
                override fun finish(): SetupState = managing
            }

            data class Removing(val selected: Selected, val details: Any? = null) : Category(selected) {
                override val managing get() = selected.managing
                override fun finish(): SetupState = managing
            }
        }
    }

    sealed class Device(previous: SetupState) : SetupState(previous) {
        data class Managing(val devices: Devices, val deviceId: String) : Device(devices)
    }

    sealed class Parent(previous: SetupState) : SetupState(previous) {
        data class Managing(val devices: Devices, val parentId: String) : Parent(devices)

        data class Selecting(val managing: Managing) : Parent(managing)

        data class Extra(val managing: Managing) : Parent(managing)

        /** Parked; resuming returns to [managing], its previous state. */
        data class Resumable(val managing: Managing) : Parent(managing)
    }

    sealed class Return(previous: SetupState?) : SetupState(previous) {
        data object Pending : Return(null)

        data class Done(val pending: Pending) : Return(pending)
    }

    sealed class Wrapper(previous: SetupState?) : SetupState(previous) {
        data class Wrapped(val state: SetupState) : Wrapper(state.previous) {
            override fun unwrap(): SetupState = state
        }
    }

    /** A finished sync, read through its snapshot. */
    data class Success(private val snapshot: DeviceSyncManager.Snapshot) : SetupState(null) {
        fun snapshot(): DeviceSyncManager.Snapshot = snapshot
    }

    /** Activity start stages. */
    sealed class Stage(previous: SetupState?) : SetupState(previous) {
        data object Idle : Stage(null)

        data class Loading(val idle: Idle) : Stage(idle)

        data class Error(val idle: Idle) : Stage(idle)

        data object Pending : Stage(null)

        data class InProgress(val pending: Pending) : Stage(pending)

        data class LimitExceeded(val pending: Pending) : Stage(pending)

        data object Info : Stage(null)

        data object Notice : Stage(null)
    }
}
