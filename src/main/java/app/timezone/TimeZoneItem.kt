package app.timezone

/** A time zone the user can pick, by its [name]. */
data class TimeZoneItem(val name: String)
