package schools

import Bu.i_2
import Bu.l0_2
import kotlinx.coroutines.flow.flow
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** Gets the user's schools from the rooms API. */
class ConfigFetcher(private val api: SessionApi) {
    /** One result: the schools ([app.participants.ChatParticipant]), or the failure. */
    fun fetchSchools(): i_2 = l0_2(flow { emit(runCatching { api.schools() }.fold(::ResultSuccess, ::ResultFailure)) }, 0)
}
