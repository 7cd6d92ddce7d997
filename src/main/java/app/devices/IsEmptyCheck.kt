package app.devices

import app.sync2.AppComponent

class IsEmptyCheck(private val component: AppComponent) : () -> Boolean {
    override fun invoke(): Boolean {
        // A missing profile id counts as no account; DatabaseCheckBlock then sends
        // AccountMissing.
        return component.database().profile().localId.isNullOrEmpty()
    }
}
