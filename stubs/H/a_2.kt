// Stand-in for Compose foundation-layout's internal throwIllegalArgumentException under its minified name.
package H

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
