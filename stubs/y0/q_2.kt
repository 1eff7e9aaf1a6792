// Stand-in for Compose's Color under its minified name: b is Color.Black, c and e Color.White, i Color.Transparent, j Color.Unspecified
// (its packed value). Decompiled Java reads b as a static field of its packed value: q_2_Fields holds it (a getter
// without a backing field leaves the name free).
package y0

import androidx.compose.ui.graphics.Color

class q_2 private constructor() : q_2_Fields() {
    companion object {
        /** color.copy(alpha = alpha) */
        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        val b: Color get() = Color.Black
        val c: Color = Color.White
        val e: Color = Color.White
        val i: Color = Color.Transparent
        val j: Long = Color.Unspecified.value.toLong()
    }
}
