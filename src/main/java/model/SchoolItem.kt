package model

/** A school as the settings lists show it: its [name] and [id]. */
data class SchoolItem(val name: String, val id: Long)
