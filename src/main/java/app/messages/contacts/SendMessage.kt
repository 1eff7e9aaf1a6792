/*
 * Bundles channel info, the sendAsDirectMessages int and the Message to send.
 */
package app.messages.contacts

import Is.i_2
import io.getstream.chat.android.models.Message

data class SendMessage(
    val channelInfo: i_2,
    val sendAsDirectMessages: Int,
    val message: Message
)
