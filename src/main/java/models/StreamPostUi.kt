package models

/** A post of a class's stream: its author line ([header]), its date ([subtitle]) and its text. */
data class StreamPostUi(val id: String, val header: String, val subtitle: String, val text: String)
