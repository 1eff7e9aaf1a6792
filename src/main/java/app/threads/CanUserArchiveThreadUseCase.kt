package app.threads

import app.chatuser.ChatUserUseCase
import com.branelor.global.messages.provider.domain.models.ChatUser

/** Whether the connected user may archive a thread of [memberCount] members: staff may, in a thread with others in it. */
class CanUserArchiveThreadUseCase(private val chatUserUseCase: ChatUserUseCase) {
    suspend operator fun invoke(memberCount: Int): Boolean = chatUserUseCase.getChatUser() is ChatUser.Staff && memberCount > 1
}
