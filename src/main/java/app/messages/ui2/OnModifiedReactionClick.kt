package app.messages.ui2

import reactions.ReactionClickEvent

/**
 * Wraps a reaction click so it can be sent as a MessageMenuEvent.
 */
data class OnModifiedReactionClick(
    val event: ReactionClickEvent
) : MessageMenuEvent
