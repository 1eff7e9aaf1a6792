package app.chat.thread

/** The arguments of a class room's page: the class room, the ward (none for the user's own classes) and the user. */
data class ClassRoomArgs(val classRoomId: String, val wardId: String?, val userId: String)
