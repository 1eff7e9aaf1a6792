/*
 * Menu event wrapping a file attachment event from the message list.
 */
package app.messages.ui2

import app.messages.events.MessageFileAttachmentEvent

data class OnMessageFileAttachmentClick(
    val event:MessageFileAttachmentEvent
):MessageMenuEvent
