package app.users

import model.UserType

/** A user as the devices screen lists it: when it was last changed, and its extra text. */
data class UserRow(
    private val id: String,
    private val name: String,
    private val type: UserType,
    private val updatedAt: Long,
    private val extra: String
) {
    fun id(): String = id

    fun name(): String = name

    fun type(): UserType = type

    fun updatedAt(): Long = updatedAt

    fun extra(): String = extra
}
