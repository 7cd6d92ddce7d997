package app.category.entity

/** A row of user_key: a user's public key and when it was last used. */
class UserKey(val userId: String?, val key: ByteArray?, val lastUse: Long)
