// Stand-in for a minified class of Compose foundation-layout's padding modifiers (PaddingKt): p() is
// padding(start, top, end, bottom), m() and n() padding(horizontal, vertical), a() PaddingValues(horizontal, vertical); `defaults` has a bit per side (1 start, 2 top, 4 end, 8 bottom; a defaulted side is 0).
// Kotlin, so that it can hand on to the member that takes Dps (its JVM name is mangled).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): r0.s_2 {
        fun side(value: Float, bit: Int) = if (defaults and bit != 0) 0.dp else value.dp
        return r0.p_2(modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8)))
    }

    /** padding(horizontal, vertical); `defaults` has a bit per side (1 horizontal, 2 vertical; a defaulted one is 0). */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): r0.s_2 =
        r0.p_2(modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp))

    /** padding(horizontal, vertical), in Dps (the callers give Floats or Ints). */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Number, vertical: Number): r0.s_2 =
        r0.p_2(modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp))

    /** PaddingValues(horizontal, vertical); `defaults` as in n(). */
    @JvmStatic
    fun a(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}
