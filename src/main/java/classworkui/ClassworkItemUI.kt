package classworkui

import com.branelor.attachments.ui.models.AttachmentUI
import java.util.Calendar

/** A piece of classwork as the classwork page shows it; it is locked when it was not handed in by its due date. */
data class ClassworkItemUI(
    val id: String,
    val title: String,
    val description: String,
    val attachments: List<AttachmentUI>,
    val points: Int?,
    val dueDate: Calendar,
    val isLocked: Boolean,
    val submission: SubmissionInfoUI,
    val streamId: String,
    val classId: String,
    val tags: List<String>,
    val isPinned: Boolean,
)

/** The user's submission of a piece of classwork: its score, its status and when it was handed in. */
data class SubmissionInfoUI(val score: Int?, val status: SubmissionStatus, val submittedAt: Calendar)

enum class SubmissionStatus { NOT_SUBMITTED, NEEDS_REVIEW, REVIEWED }
