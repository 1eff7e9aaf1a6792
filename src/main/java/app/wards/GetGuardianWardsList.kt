package app.wards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionApi

/** The signed-in guardian's wards, loaded from the backend (none for a user who is no guardian, or when it fails). */
class GetGuardianWardsList(private val api: SessionApi) {
    operator fun invoke(): Flow<List<WardInfo>> = flow { emit(runCatching { api.wards() }.getOrDefault(emptyList())) }
}
