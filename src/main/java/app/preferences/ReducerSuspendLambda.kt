package app.preferences

import kotlin.coroutines.Continuation

/**
 * The time zone page's reducers, by [kind]: 11 keeps the received time zones, 12 the user's time zone, 13
 * selects the tapped time zone and asks for it to be saved.
 */
class ReducerSuspendLambda(
    private val viewModel: TimeZoneViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val state = viewModel.state.value as TimeZoneScreenState
        when (kind) {
            11 -> viewModel.setState(state.copy(timeZones = (event as TimeZonesListReceived).timeZones))
            12 -> viewModel.setState(state.copy(currentTimeZone = (event as UserTimeZoneReceived).currentTimeZone))
            else -> {
                val name = (event as ClickedTimeZone).timeZone.name
                viewModel.setState(state.copy(currentTimeZone = name))
                viewModel.emit(SaveTimeZone(name))
            }
        }
    }
}
