package models

import com.branelor.attachments.ui.models.AttachmentUI

/**
 * A post of a class's stream: its author line ([header]), its date ([subtitle]), its text, its attachments, the items
 * related to it, its label and whether its text is long enough to show in part ([isExpandable]).
 */
data class StreamPostUi(
    val id: String,
    val header: String,
    val subtitle: String,
    val text: String,
    val attachments: List<AttachmentUI> = emptyList(),
    val relatedItems: List<String> = emptyList(),
    val label: String? = null,
    val isExpandable: Boolean = false,
)
