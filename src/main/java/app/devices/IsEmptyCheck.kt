package app.devices

import app.sync2.AppComponent

class IsEmptyCheck(private val component: AppComponent) : () -> Boolean {
    override fun invoke(): Boolean {
        // An empty profile name counts as no account; DatabaseCheckBlock then sends
        // AccountMissing.
        return component.database().profile().localId.isNullOrEmpty()
    }
}
