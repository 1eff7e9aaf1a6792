// Stand-in for Stream's message helpers under the made-up name utils.MessageUtils.
package utils

import io.getstream.chat.android.models.Message

object MessageUtils {
    /** Whether [message] was sent by the user [userId]. */
    @JvmStatic
    fun isOwnMessage(message: Message, userId: String?): Boolean = userId != null && message.user.id == userId
}
