package app.setup

import platform.Permission

/** A command the permissions step sends to the launcher activity. */
sealed class AppCommand {
    class RequestPermission(val permission: Permission) : AppCommand()
}
