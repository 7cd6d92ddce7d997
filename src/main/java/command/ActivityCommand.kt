package command

import app.setup.AppCommand
import kotlinx.coroutines.channels.SendChannel

/** Hands commands to the launcher activity, which reads the other end of [channel]. */
class ActivityCommand(private val channel: SendChannel<AppCommand>) {
    fun send(command: AppCommand) {
        channel.trySend(command)
    }
}
