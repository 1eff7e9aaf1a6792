// Stand-in for kotlin.collections' CollectionsKt under its minified name: y1 is zip, f1 first, t1 toMutableList (the
// real ones).
package Js

object z_2 {
    @JvmStatic
    fun <T, R> y1(first: Iterable<T>, other: Iterable<R>): List<Pair<T, R>> = first.zip(other)

    @JvmStatic
    fun <T> f1(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> t1(collection: Collection<T>): MutableList<T> = collection.toMutableList()
}
