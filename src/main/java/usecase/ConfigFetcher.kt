package usecase

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import session.SessionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The notification groups and the user's schools ([app.participants.ChatParticipant]), each loaded from the backend as
 * one result.
 */
class ConfigFetcher(private val api: SessionApi) {
    fun notificationGroups(): Flow<LoadResult> = load { api.notificationGroups().groups }

    fun schools(): Flow<LoadResult> = load { api.schools() }

    private fun load(call: suspend () -> Any?): Flow<LoadResult> = flow {
        emit(
            try {
                Success(call())
            } catch (e: Exception) {
                Failure()
            }
        )
    }
}
