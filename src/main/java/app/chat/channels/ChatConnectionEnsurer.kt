package app.chat.channels

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import javax.inject.Provider
import jo.B0_2

/**
 * Checks that the chat client has a connected user before a chat call is made.
 */
class ChatConnectionEnsurer(private val chatClientProvider: Provider<B0_2>) {
    /** Success with the connected user's id, or Failure when no user is connected. */
    suspend fun ensureConnected(): LoadResult {
        val user = chatClientProvider.get().getCurrentUser() ?: return Failure()
        return Success(user.id)
    }
}
