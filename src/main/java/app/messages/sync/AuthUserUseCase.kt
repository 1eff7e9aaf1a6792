package app.messages.sync

import app.chat.channels.ChatConnectionEnsurer
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import kotlinx.coroutines.flow.Flow
import model.ChatSession
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionRepository

/**
 * The signed-in user: [refresh] loads their session again from the backend and, given the chat connection (the main
 * screen's chat refresh, while chat is enabled), connects them to the chat client if they aren't yet.
 */
class AuthUserUseCase(private val sessionRepository: SessionRepository, private val chatConnection: ChatConnectionEnsurer? = null) {
    suspend fun refresh(): ChatIdHolder<ChatSession> = sessionRepository.load().also { chatConnection?.ensureConnected() }

    /** The signed-in user's session, loaded again: a [Success] with the [ChatSession], or a [Failure]. */
    suspend fun getAuthUser(): LoadResult = when (val session = refresh()) {
        is ResultSuccess -> Success(session.value)
        is ResultFailure -> Failure()
    }

    /** Each session that the backend reports (the last one first). */
    operator fun invoke(): Flow<ChatIdHolder<ChatSession>> = observeAuthUser()

    /** The same, as the rooms streams ask for it. */
    fun authUser(): Flow<ChatIdHolder<ChatSession>> = observeAuthUser()

    fun observeAuthUser(): Flow<ChatIdHolder<ChatSession>> = sessionRepository.sessions()
}
