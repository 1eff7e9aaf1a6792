package app.subscriptions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The lists that composables take, as stable immutable lists. */
object SectionParams {
    fun <T> immutable(list: List<T>): ImmutableList<T> = list.toImmutableList()
}
