package actions

/** A change to a task sent to the server: the task, whether it is done, when, and on which day (where the server takes one). */
data class SyncRequest(val taskId: String, val done: Boolean, val time: Long, val day: Int?)
