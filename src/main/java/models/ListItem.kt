package models

/** An item of a list that is told apart from the others by its [id]. */
interface ListItem {
    val id: String
}
