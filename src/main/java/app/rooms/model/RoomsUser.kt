package app.rooms.model

/** The signed-in user of the rooms: their id, and whether they are the school's employee (not a parent). */
data class RoomsUser(val userId: String, val employee: Boolean)
