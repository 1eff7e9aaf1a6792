package app.chat.usecases

import auth.AuthManager
import auth.AuthRepository

/** The sign-out: forgets the tokens that the sign-in stored and the sign-in manager's state. */
class ChatUseCases(private val authRepository: AuthRepository, private val authManager: AuthManager) {
    operator fun invoke() {
        authRepository.signOut()
        authManager.state.value = null
    }
}
