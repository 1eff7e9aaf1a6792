package app.subscriptions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The lists that composables take, as stable immutable lists. */
object SectionParams {
    fun <T> immutable(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** The same, by the name the stream post's content calls it. */
    @JvmStatic
    fun <T> toImmutable(list: List<T>): ImmutableList<T> = immutable(list)
}
