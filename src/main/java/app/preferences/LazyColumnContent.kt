/*
 * Builds a LazyColumn body with one PageState row per list entry. Each row gets the list, options,
 * click handler, a layout index and its position; item keys are left null.
 */
package app.preferences

import androidx.compose.foundation.lazy.LazyListScope
import lists.ContentTypes
import model.ItemOptions

/** Fills a LazyColumn with one row per list entry; [id] selects the row layout. */
class LazyColumnContent(
    private val list: ArrayList<*>,
    private val options: ItemOptions,
    private val onItemClick: (Any?) -> Unit,
    private val id: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (id) {
            // Id 0 uses layout 0 and NoOpLambda content types, which are always null. Any other id
            // uses layout 1 and ContentTypes.none.
            0 -> scope.items(
                list.size,
                null,
                { index -> NoOpLambda.noOpFirst(list[index]) }
            ) { index ->
                PageState(list, options, onItemClick, 0, index)
            }

            else -> scope.items(
                list.size,
                null,
                { index -> ContentTypes.none(list[index]) }
            ) { index ->
                PageState(list, options, onItemClick, 1, index)
            }
        }
    }
}
