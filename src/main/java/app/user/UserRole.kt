package app.user

/** A school user's role; key is its name as the server gives and takes it. */
enum class UserRole(val key: String) {
    Staff("Staff"),
    Student("Student"),
    Guardian("Guardian"),
}
