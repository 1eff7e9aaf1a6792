package classdetail

import app.wards.WardInfo
import domain.ClassRoom
import model.ChatSession
import kotlin.coroutines.Continuation

/**
 * The class switcher's handlers, by [kind]: 0 hands the user and the wards on together, 1 keeps the badges, 2 keeps the
 * classes whose name holds the search query (all of them for a blank one).
 */
internal class ClassSwitcherHandlers(
    private val viewModel: ClassDetailViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> viewModel.dispatch(OnUserAndWardsReceived(first as ChatSession, second as List<Any>))
            1 -> (second as (ChatRouteState) -> Unit)(viewModel.readState.copy(badges = (first as UpdateBadges).badges))
            else -> {
                val query = (first as FilterClasses).query
                val state = viewModel.readState
                val filtered = (state.classes as Map<WardInfo?, List<ClassRoom>>)
                    .mapValues { (_, classes) -> classes.filter { it.name.contains(query.trim(), ignoreCase = true) } }
                (second as (ChatRouteState) -> Unit)(state.copy(filteredClasses = filtered))
            }
        }
    }
}
