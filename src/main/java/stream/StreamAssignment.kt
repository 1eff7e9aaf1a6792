package stream

import hf.PostAttachment

/** An assignment of a class's stream: its text, files, points, due date ("yyyy-MM-dd") and the user's submission of it. */
class StreamAssignment(
    val id: String,
    val title: String,
    val description: String,
    val attachments: List<PostAttachment>,
    val points: Int?,
    val dueDate: String,
    val submission: AssignmentSubmission,
    val streamId: String,
    val classId: String,
    val tags: List<String>,
    val isPinned: Boolean,
)

/** Whether the user has handed the work in and whether it has been reviewed, when ("yyyy-MM-dd"), and its score. */
class AssignmentSubmission(val isSubmitted: Boolean, val isReviewed: Boolean, val submittedAt: String, val score: Int?)
