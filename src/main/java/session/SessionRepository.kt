/*
 * Fetches the session and the remote configuration through SessionApi. Each result becomes a
 * ResultSuccess, or a ResultFailure on any exception other than cancellation. Only load publishes
 * its result, to a state flow that sessions exposes.
 */
package session

import model.ChatSession
import model.RemoteConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import java.util.Locale

/** Loads the session and the remote configuration from the backend and keeps the last session. */
class SessionRepository(private val api: SessionApi) {
    /**
     * Null until the first load finishes.
     */
    private val current = MutableStateFlow<ChatIdHolder<ChatSession>?>(null)

    /**
     * Collectors wait for the first load and then get the latest result, failures included.
     */
    fun sessions(): Flow<ChatIdHolder<ChatSession>> = current.filterNotNull()

    suspend fun load(): ChatIdHolder<ChatSession> {
        val result = try {
            val dto = api.session()
            ResultSuccess(ChatSession(dto.signedIn, dto.mustAcceptTerms, Locale.forLanguageTag(dto.locale), dto.guardian, dto.userId, dto.firstName, dto.lastName))
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine cancels instead of recording a failure.
            throw e
        } catch (e: Exception) {
            ResultFailure(e)
        }
        // A failure replaces an earlier success here as well.
        current.value = result
        return result
    }

    suspend fun remoteConfig(): ChatIdHolder<RemoteConfig> = try {
        ResultSuccess(api.remoteConfig())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResultFailure(e)
    }
}
