package app.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Item content for a lazy list of groups; [caseIndex] selects the row layout or the list-item layout. */
class GroupItemLambda(
    val groups: ArrayList<NotificationGroup>,
    val selectedGroup: NotificationGroup,
    val onEvent: (ScreenEvent) -> Unit,
    private val caseIndex: Int
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Only 0 picks GroupRow; every other caseIndex, negatives included, falls to
        // GroupListItem.
        when (this.caseIndex) {
            0 -> {
                // index must be below groups.size, or the ArrayList lookup throws.
                val group = groups[index]
                GroupRow(group, selectedGroup, MaterialTheme.colorScheme.surface, onEvent)
            }
            else -> {
                val group = groups[index]
                // A click sends OnGroupSelected for this group through onEvent.
                GroupListItem(group, selectedGroup, null) { onEvent(OnGroupSelected(group)) }
            }
        }
    }
}
