package app.preferences

import kotlin.coroutines.Continuation

/** Hands each observed user time zone to the time zone view model as [UserTimeZoneReceived]. */
class UserTimeZoneCollector(
    private val viewModel: TimeZoneViewModel,
    continuation: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(timeZone: String) = viewModel.emit(UserTimeZoneReceived(timeZone))
}
