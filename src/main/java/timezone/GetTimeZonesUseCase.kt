package timezone

import app.mappers.toTimeZones
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import app.timezone.TimeZoneItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionApi
import usecase.UseCase

/** The time zones that the user can pick, from the backend, as [TimeZoneItem]s; a failure where they can't be loaded. */
class GetTimeZonesUseCase(private val api: SessionApi) : UseCase {
    override suspend fun invoke(): LoadResult = try {
        Success(toTimeZones(api.timeZones()).map { TimeZoneItem(it.name) })
    } catch (e: Exception) {
        Failure()
    }

    override fun observe(): Flow<Any?> = flow { emit((invoke() as? Success)?.data) }
}
