package app.calendar2

import com.branelor.media.events.ui.EventsFragment

/**
 * Follows the events page's loading state, a pair (loading, reset): a reset (the user's pull to refresh) reloads the
 * events. [kind] is the merged role (0: the events page's).
 */
class EventsGlobalListener(private val fragment: EventsFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        if ((state as Pair<*, *>).second == true) fragment.adapter?.refresh()
        return Unit
    }
}
