package app.feed.ui

/** Where an assignment's submission stands. */
enum class AssignmentStatus {
    NOT_SUBMITTED,
    NEEDS_REVIEW,
    REVIEWED,
}
