/*
 * Menu event wrapping the event for a message sent with mentions.
 */
package app.messages.ui2

import app.messages.events.MessageSentWithMentionsEvent

data class OnMessageSentWithMentions(
    val event:MessageSentWithMentionsEvent
):MessageMenuEvent
