/*
 * Menu event wrapping a media attachment event from the message list.
 */
package app.messages.ui2

import app.messages.events.MessageMediaAttachmentEvent

data class OnMessageMediaAttachmentClick(
    val event:MessageMediaAttachmentEvent
):MessageMenuEvent
