package app.messages.contacts

import app.chatuser.ChatUserUseCase
import com.branelor.global.messages.provider.domain.models.ChatUser

// The names under which ChatViewModel2's helpers (ChatContactsLoader, SearchKeywordHandler, its handlers) reach it.

/** A handler's new state (the first commit's collectors hand it on untyped). */
fun ChatViewModel2.emit(state: Any?) = setState(state as ChatState)

fun ChatViewModel2.updateState(state: ChatState) = setState(state)

val ChatViewModel2.currentState: ChatState get() = state.value

/** The flags that the view model is given: whether messaging (user metadata) and group chats (office hours) are on. */
val ChatViewModel2.featureFlagProvider get() = isUserMetaDataEnabledUseCase
val ChatViewModel2.userSettingsProvider get() = isOfficeHoursEnabledUseCase

val ChatViewModel2.userRepository get() = CurrentChatUser(getChatUserUseCase)

/** The connected user, as the messages screens see them. */
class CurrentChatUser(private val useCase: ChatUserUseCase) {
    fun getCurrentUser(): ChatUser = useCase.getChatUser()
}

/** The empty list's message: the staff's or the family's. */
suspend fun ChatViewModel2.emptyStateMessageRes(): Int = getTitleRes()
