package usecase

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import session.SessionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The notification groups, loaded from the backend as one result. */
class ConfigFetcher(private val api: SessionApi) {
    fun notificationGroups(): Flow<LoadResult> = load { api.notificationGroups().groups }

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
