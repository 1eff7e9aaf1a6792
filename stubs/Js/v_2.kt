// Stand-in for kotlin.collections' CollectionsKt (its Iterables part) under its minified name: k0 is
// collectionSizeOrDefault (the size of a collection, else the default), which the stdlib keeps internal.
package Js

object v_2 {
    @JvmStatic
    fun k0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
