package app.chat.channels

import app.chat.ChatRemote
import app.chat.token.ChatToken
import app.messages.remote.ChatApi
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import io.getstream.chat.android.models.User
import javax.inject.Provider
import jo.B0_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import results.ResultSuccess
import session.SessionRepository

/**
 * Sees that the chat client has a connected user before a chat call is made: while none is, it connects the signed-in
 * user (the session's) with the chat token that the backend gives them (the chat REST facade's [ChatRemote.fetchChatToken]).
 */
class ChatConnectionEnsurer(
    private val chatClientProvider: Provider<B0_2>,
    private val chatApi: ChatApi?,
    private val sessionRepository: SessionRepository?,
) {
    /** Checks the connection only (no user is connected here). */
    constructor(chatClientProvider: Provider<B0_2>) : this(chatClientProvider, null, null)

    private val connecting = Mutex()

    /** Success with the connected user's id, or Failure when no user is connected and none could be. */
    suspend fun ensureConnected(): LoadResult = connecting.withLock {
        val client = chatClientProvider.get()
        client.getCurrentUser()?.let { return Success(it.id) }
        val api = chatApi ?: return Failure()
        val session = (sessionRepository?.load() as? ResultSuccess)?.value ?: return Failure()
        val userId = session.userId?.takeIf { session.isSignedIn } ?: return Failure()
        val token = when (val fetched = ChatRemote(api).fetchChatToken()) {
            is Success -> (fetched.data as ChatToken).token
            else -> return Failure()
        }
        // A user connected meanwhile stays; a sign-out meanwhile (the token asked for before it) leaves none connected.
        client.getCurrentUser()?.let { return Success(it.id) }
        if ((sessionRepository.load() as? ResultSuccess)?.value?.isSignedIn != true) return Failure()
        val name = listOf(session.firstName, session.lastName).filter { it.isNotBlank() }.joinToString(" ")
        val connected = client.connectUser(User(id = userId, name = name), token).execute()
        if (connected is Success) Success(userId) else connected
    }
}
