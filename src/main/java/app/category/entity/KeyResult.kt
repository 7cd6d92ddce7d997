package app.category.entity

/** A row of crypt_container_key_result: how a device answered a key request. */
data class KeyResult(val requestSequenceId: Long, val deviceId: String?, val status: Status) {
    enum class Status { Sent, Rejected }
}
