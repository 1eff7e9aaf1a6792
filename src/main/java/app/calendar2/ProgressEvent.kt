package app.calendar2

/** What the events page shows of a load in progress: its [message], and whether it is [loading] or [refreshing]. */
data class ProgressEvent(val message: String, val loading: Boolean, val refreshing: Boolean)
