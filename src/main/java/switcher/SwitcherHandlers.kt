/*
 * Ignores the event and calls the update callback with a copy of the view model's current state in
 * which isSwitcherVisible is true.
 */
package switcher

import classdetail.ChatRouteState
import classdetail.ClassDetailViewModel
import kotlin.coroutines.Continuation

/** The class switcher's handler 17: it shows the switcher. */
class SwitcherHandlers(private val viewModel: ClassDetailViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, update: Any?) {
        (update as (ChatRouteState) -> Unit)(viewModel.readState.copy(isSwitcherVisible = true))
    }
}
