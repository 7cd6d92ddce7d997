package state

/** The battery as last reported: charging (or full) and the charge in percent, 0 to 100. */
data class ZoneInfo(val charging: Boolean, val percent: Int) {
    companion object {
        /** Before the first reading: not charging, full. */
        val default = ZoneInfo(charging = false, percent = 100)
    }
}
