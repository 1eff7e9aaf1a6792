/*
 * Models an announcement feed item for display: alias getters sit over the stored text, and
 * construction copies the non-link attachments into their own list.
 */
package app.feed.ui

import app.attachments.AttachmentKind
import com.branelor.attachments.ui.models.AttachmentUI

data class AnnouncementUI(
    val streamId: String,
    val streamIntId: Int,
    override val id: String = "",
    val author: AuthorUI,
    val content: String,
    val date: String,
    val time: String,
    val attachments: List<AttachmentUI>,
    val isTranslated: Boolean,
    var className: String? = null,
    var wardNames: List<String>? = null,
    val googleClassroomId: String = "",
    val translatedContent: String = "",
    val links: List<String> = emptyList(),
    override var seenByCurrentUser: Boolean = false,
    val type: String = "",
    val updatedAt: String = "",
) : FeedItem() {
    /** The detail's names: the text as written, as translated, and the classes it is for. */
    val instruction: String get() = content
    val readme: String get() = translatedContent
    /**
     * Empty when className is null, otherwise a one-element list, recomputed on each read so it
     * follows later assignments to className.
     */
    val allowedClassNames: List<String> get() = listOfNotNull(className)

    /**
     * Filled only by init, keeping the attachments' order; as a body property it takes no part in
     * equals or hashCode.
     */
    val nonLinkAttachments = arrayListOf<AttachmentUI>()

    init {
        attachments.forEach { attachment ->
            if (attachment.attachmentType != AttachmentKind.LINK) {
                nonLinkAttachments.add(attachment)
            }
        }
    }
}
