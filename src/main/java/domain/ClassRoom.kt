package domain

/** One of the user's classes (rooms): its [id], the [roomId] of its room and its [name]; a ward's class names the ward. */
data class ClassRoom(
    val id: String,
    val roomId: String,
    val name: String,
    val wardId: String? = null,
)
