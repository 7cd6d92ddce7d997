package model

/** One row of a shown list: when it was made, what it holds, and whether it is flagged. */
data class ListItem(val time: Long, val payload: Any, val flag: Boolean)
