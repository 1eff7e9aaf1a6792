package app.user

/** A school user's role. */
enum class UserRole {
    Staff,
    Student,
    Guardian,
}
