package app.parentcontrol

object ParentControl {
    /** Drops the parent password, so the next one given is taken as the new one. */
    fun clear(lock: ParentLock) {
        lock.clear()
    }
}
