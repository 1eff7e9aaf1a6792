/*
 * Fills a lazy list scope in three parts, in order. First comes an optional leading slot, added
 * only when showTop is set and topDismissed is not. Next comes one entry per element of items.
 * Last comes an optional trailing slot, gated the same way by showBottom and bottomDismissed.
 */
package app.chat.ui4

import app.callbacks.ItemCallbacks
import app.contenttypes.ContentTypeLambda
import app.keys.KeySelector
import app.lists.ItemKeyLambda
import app.slots.SlotContent

class LazyColumnContent(
    val showTop: Boolean,
    val topDismissed: Boolean,
    val items: List<Any?>,
    val showBottom: Boolean,
    val bottomDismissed: Boolean,
    val topContent: m0.b_2,
    val state: MessageListScrollState,
    val itemProvider: Function5<*, *, *, *, *, *>,
    val bottomContent: m0.b_2,
) : (I.k_2) -> Unit {
    override fun invoke(scope: I.k_2) {
        if (showTop && !topDismissed) {
            val slot = SlotContent(topContent, 5)
            I.k_2.q(scope, m0.b_2(slot, true, -365122345))
        }
        val keySelector = KeySelector(10)
        val list = items
        val size = list.size
        val keys = ItemKeyLambda(8, keySelector, list)
        val contentTypes = ContentTypeLambda(3, list)
        val itemCallbacks = ItemCallbacks(list, state, itemProvider, bottomContent, 2)
        // Registers size entries. The key, content-type and item-content lambdas are all built
        // over the same list captured above.
        scope.r(size, keys, contentTypes, m0.b_2(itemCallbacks, true, -1091073711))
        if (showBottom && !bottomDismissed) {
            val slot = SlotContent(topContent, 6)
            scope.p(m0.b_2(slot, true, -1235613106))
        }
    }
}
