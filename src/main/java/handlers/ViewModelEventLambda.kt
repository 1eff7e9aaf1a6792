package handlers

import app.preferences.TimeZoneScreenState
import app.preferences.TimeZoneViewModel
import events.FreeProduct
import kotlin.coroutines.Continuation

/** A view model's event handler, by [kind]: 8 (the time zone page's back action) asks the page to close. */
class ViewModelEventLambda(
    private val viewModel: TimeZoneViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.setState((viewModel.state.value as TimeZoneScreenState).copy(closeTimeZone = FreeProduct))
    }
}
