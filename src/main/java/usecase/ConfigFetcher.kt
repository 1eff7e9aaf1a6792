package usecase

import android.util.Log
import Bu.i_2
import Bu.l0_2
import app.result.Success
import app.participants.ChatParticipant
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The notification groups and the user's schools ([app.participants.ChatParticipant]), each loaded from the backend as
 * one result. The schools pages read the schools as [fetchSchools].
 */
class ConfigFetcher(private val api: SessionApi) {
    fun notificationGroups(): Flow<Success> = load { api.notificationGroups().groups }

    fun schools(): Flow<Success> = load { api.schools() }

    /** One result: the schools, or the failure. */
    fun fetchSchools(): i_2 = l0_2(flow { emit(runCatching { api.schools() }.fold(::ResultSuccess, ::ResultFailure)) }, 0)

    /** The same, as the events page's view model asks for it. */
    fun execute(): i_2 = fetchSchools()

    /** The same, as a flow of the schools' result. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<ChatIdHolder<List<ChatParticipant>>> = fetchSchools() as Flow<ChatIdHolder<List<ChatParticipant>>>

    /** The data as a success; a failed load is logged and gives nothing (the page stays as it was). */
    private fun load(call: suspend () -> Any?): Flow<Success> = flow {
        val data = try {
            call()
        } catch (e: Exception) {
            Log.w("ConfigFetcher", "not loaded", e)
            return@flow
        }
        emit(Success(data))
    }
}
