package app.category.entity

/** A row of crypt_container_pending_key_request: a key request sent for a crypt container. */
class PendingKeyRequest(
    val cryptContainerId: Long,
    val requestTimeCryptContainerGeneration: Long,
    val requestSequenceId: Long,
    val requestKey: ByteArray?
)
