package app.messages.sync

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import kotlinx.coroutines.flow.Flow
import model.ChatSession
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionRepository

/** The signed-in user: [refresh] loads their session again from the backend. */
class AuthUserUseCase(private val sessionRepository: SessionRepository) {
    suspend fun refresh(): ChatIdHolder<ChatSession> = sessionRepository.load()

    /** The signed-in user's session, loaded again: a [Success] with the [ChatSession], or a [Failure]. */
    suspend fun getAuthUser(): LoadResult = when (val session = refresh()) {
        is ResultSuccess -> Success(session.value)
        is ResultFailure -> Failure()
    }

    /** Each session that the backend reports (the last one first). */
    operator fun invoke(): Flow<ChatIdHolder<ChatSession>> = observeAuthUser()

    fun observeAuthUser(): Flow<ChatIdHolder<ChatSession>> = sessionRepository.sessions()
}
