package model

/** A notification group ([id], [name]) of the school [schoolId], and whether the user is [selected] for it. */
data class SchoolRecord(val id: Long, val name: String, val selected: Boolean, val schoolId: Long)
