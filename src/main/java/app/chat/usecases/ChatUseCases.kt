package app.chat.usecases

import auth.AuthManager
import auth.AuthRepository
import io.getstream.chat.android.client.ChatClient

/**
 * The sign-out: disconnects the chat user (AppComponent's logoutChatUserUseCase, over the chat client, asked for at
 * sign-out), then forgets the tokens that the sign-in stored and the sign-in manager's state.
 */
class ChatUseCases(private val authRepository: AuthRepository, private val authManager: AuthManager, private val chatClient: () -> ChatClient) {
    operator fun invoke() {
        chatClient().disconnect(false).execute()
        authRepository.signOut()
        authManager.state.value = null
    }
}
