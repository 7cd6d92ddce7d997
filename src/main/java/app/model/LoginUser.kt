package app.model

/**
 * The user a login is for, as the login panel shows it.
 */
data class LoginUser(val name: String)
