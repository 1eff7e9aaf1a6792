// Stand-in for a minified class of Kotlin's range functions: q() is coerceAtMost.
package Ap

object c0_2 {
    @JvmStatic
    fun q(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)
}
