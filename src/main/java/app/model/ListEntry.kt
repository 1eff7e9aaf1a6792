package app.model

/** A row's title. */
data class ListEntry(val name: String)
