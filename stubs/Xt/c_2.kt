// Stand-in for a minified Kotlin string-building helper: t() appends the value and the suffix and gives the text.
package Xt

object c_2 {
    @JvmStatic
    fun t(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()
}
