package teachers

/** A class's teacher. */
data class TeacherModel(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val entityType: String,
    val classCount: String,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String,
)
