package app.preferences

/** The terms of use loaded for the consult page, as HTML. */
data class StreamEvent(val html: String)
