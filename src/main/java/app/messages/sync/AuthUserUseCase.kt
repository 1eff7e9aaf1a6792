package app.messages.sync

import kotlinx.coroutines.flow.Flow
import model.ChatSession
import results.ChatIdHolder
import session.SessionRepository

/** The signed-in user: [refresh] loads their session again from the backend. */
class AuthUserUseCase(private val sessionRepository: SessionRepository) {
    suspend fun refresh(): ChatIdHolder<ChatSession> = sessionRepository.load()

    /** Each session that the backend reports (the last one first). */
    operator fun invoke(): Flow<ChatIdHolder<ChatSession>> = observeAuthUser()

    fun observeAuthUser(): Flow<ChatIdHolder<ChatSession>> = sessionRepository.sessions()
}
