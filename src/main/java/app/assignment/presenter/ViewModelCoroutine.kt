package app.assignment.presenter

import app.preferences.SaveTimeZone
import app.preferences.TimeZoneViewModel
import kotlin.coroutines.Continuation

/** A view model's suspending event handler, by [kind]: 10 saves the time zone that [SaveTimeZone] names. */
class ViewModelCoroutine(
    private val viewModel: TimeZoneViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.saveUserTimeZoneUseCase((event as SaveTimeZone).timeZone)
    }
}
