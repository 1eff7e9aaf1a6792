/*
 * A MessageMenuEvent that carries the received Channel.
 */
package app.messages.ui2

import io.getstream.chat.android.models.Channel

data class OnChannelReceived(val channel: Channel) : MessageMenuEvent
