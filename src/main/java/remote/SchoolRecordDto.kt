package remote

/** A notification group as the backend lists it: its [id] and [name], its school [schoolId], and whether this device is subscribed to it ([selected]). */
data class SchoolRecordDto(val id: Long, val name: String, val selected: Boolean, val schoolId: Long)
