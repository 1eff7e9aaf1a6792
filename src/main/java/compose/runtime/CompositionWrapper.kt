/*
 * Exposes a ChannelItem's itemList as an ItemSource; equality and hash code come from the wrapped
 * composition, so equal compositions give equal wrappers.
 */
package compose.runtime

import keyed.ItemSource

class CompositionWrapper(val composition: ChannelItem) : ItemSource {

    override fun items(): Iterable<*> {
        val itemList = composition.itemList
        return itemList
    }

    override fun equals(other: Any?): Boolean {
        return other is CompositionWrapper && composition == other.composition
    }

    override fun hashCode(): Int {
        return composition.hashCode() * 31
    }
}
