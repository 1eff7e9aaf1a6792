// Stand-in for Kotlin's list builders under minified names: asList is listOf(vararg), S is listOf(element) (the w1_2
// facade's S, which Kotlin callers can't reach through that facade; the schema delegate imports this under its name).
package listutil

object Lists {
    @JvmStatic
    fun <T> asList(elements: Array<T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> S(element: T): List<T> = listOf(element)
}
