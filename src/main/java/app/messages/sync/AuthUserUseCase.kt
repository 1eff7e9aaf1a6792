package app.messages.sync

import model.ChatSession
import results.ChatIdHolder
import session.SessionRepository

/** The signed-in user: [refresh] loads their session again from the backend. */
class AuthUserUseCase(private val sessionRepository: SessionRepository) {
    suspend fun refresh(): ChatIdHolder<ChatSession> = sessionRepository.load()
}
