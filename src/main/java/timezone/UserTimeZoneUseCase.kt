package timezone

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import app.rooms.model.RoomsUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import session.SessionApi
import session.TimeZoneNameDTO
import usecase.UseCase

/**
 * The user's time zone: the rooms user's on the backend. [invoke] loads it, [observe] gives it (loaded when none is
 * known yet) and each one saved after; [invoke] with a name saves that one.
 */
class UserTimeZoneUseCase(private val api: SessionApi) : UseCase, SaveUserTimeZoneUseCase {
    private val timeZone = MutableStateFlow<String?>(null)

    override suspend fun invoke(): LoadResult = keep { api.roomsUser() }

    override fun observe(): Flow<Any?> = timeZone.onStart { if (timeZone.value == null) invoke() }

    override suspend fun invoke(timeZone: String): LoadResult = keep { api.updateTimeZone(TimeZoneNameDTO(timeZone)) }

    private inline fun keep(call: () -> RoomsUser): LoadResult = try {
        Success(call().timeZone.also { timeZone.value = it })
    } catch (e: Exception) {
        Failure()
    }
}
