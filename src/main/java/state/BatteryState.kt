package state

/** The battery as last reported: charging (or full) and the charge in percent, 0 to 100. */
data class BatteryState(val charging: Boolean, val percent: Int) {
    companion object {
        /** Before the first reading: not charging, full. */
        val default = BatteryState(charging = false, percent = 100)
    }
}
