/*
 * Pairs a submission's grade text with its AssignmentStatus value.
 */
package app.feed.ui

data class AssignmentSubmissionUI(
    val grade: String,
    val status: AssignmentStatus,
)
