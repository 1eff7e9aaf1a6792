package app.mappers

import com.branelor.global.messages.provider.domain.models.ChatUser
import com.branelor.global.messages.ui.models.ContactItemUI

/** The contact as a chat user, known by its chat user id. */
fun ContactItemUI.toChatUser(): ChatUser = ChatUser.Member(chatUserId.ifEmpty { userId }, name, imageUrl, "")
