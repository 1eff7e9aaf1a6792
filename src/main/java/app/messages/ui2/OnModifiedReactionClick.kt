/*
 * A MessageMenuEvent that wraps the reaction click details in a ReactionsClickInfo.
 */
package app.messages.ui2

import app.messages.info.ReactionsClickInfo

data class OnModifiedReactionClick(
    val reactionsClickInfo: ReactionsClickInfo
) : MessageMenuEvent
