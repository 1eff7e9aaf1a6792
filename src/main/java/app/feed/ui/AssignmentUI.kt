/*
 * Models an assignment feed item for display, with title, points, due text and submission as
 * given. Construction splits off the non-link attachments, and isDueDatePassed compares the
 * current UTC time with dueOn through ChatUtils.parseUtcDate.
 */
package app.feed.ui

import app.attachments.AttachmentKind
import app.extensions.orZero
import app.shared.ChatUtils
import com.branelor.attachments.ui.models.AttachmentUI
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

data class AssignmentUI(
    val streamId: String,
    val streamIntId: Int,
    override val id: String,
    val author: AuthorUI,
    val content: String,
    val contentTranslation: String,
    val date: String,
    val time: String,
    val attachments: List<AttachmentUI>,
    val isTranslated: Boolean,
    val wardNames: ArrayList<String>?,
    val titleTranslated: String,
    val title: String,
    val maxPoints: String,
    val dueOn: String,
    val isOverdue: Boolean,
    val submission: AssignmentSubmissionUI,
    val googleClassroomId: String,
    val className: String?,
    override var seenByCurrentUser: Boolean,
) : FeedItem() {
    /**
     * Built once in init from attachments, skipping LINK kinds, so it reflects the list as passed
     * to the constructor.
     */
    val nonLinkAttachments = arrayListOf<AttachmentUI>()

    init {
        attachments.forEach { attachment ->
            if (attachment.attachmentType != AttachmentKind.LINK) {
                nonLinkAttachments.add(attachment)
            }
        }
    }

    /**
     * Computed on each call and independent of the stored isOverdue flag.
     */
    fun isDueDatePassed(): Boolean {
        // Current UTC time is formatted to whole seconds, with no zone, before parsing.
        val nowTime =
            ChatUtils.parseUtcDate(
                LocalDateTime.now(ZoneOffset.UTC).format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )
            )?.time.orZero()
        // A dueOn that fails to parse yields null here, which goes through orZero() like the
        // current time does.
        val dueTime = ChatUtils.parseUtcDate(dueOn)?.time.orZero()
        // The comparison is strict, so equal times, such as 5000 and 5000, give false; since the
        // current time is cut to whole seconds, the same instant as the due time still counts as
        // not passed.
        return nowTime > dueTime
    }
}
