package chatutils

import io.getstream.chat.android.models.Message

/** Whether [message] is the current user's own (shown on their side); [isModerator] doesn't change it. */
fun isOwnMessage(message: Message, isModerator: Boolean, currentUserId: String): Boolean = message.user.id == currentUserId
