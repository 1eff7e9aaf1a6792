package app.wards

/** A guardian's ward (a student) as the rooms API lists it. */
data class WardInfo(val id: String, val firstName: String, val lastName: String)
