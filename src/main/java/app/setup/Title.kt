package app.setup

/** The title a setup step shows. */
data class Title(val text: String)
