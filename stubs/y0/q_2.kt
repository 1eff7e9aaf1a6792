// Stand-in for Compose's Color under its minified name: b is Color.Black, c and e Color.White, j Color.Unspecified
// (its packed value).
package y0

import androidx.compose.ui.graphics.Color

class q_2 private constructor() {
    companion object {
        val b: Color = Color.Black
        val c: Color = Color.White
        val e: Color = Color.White
        val j: Long = Color.Unspecified.value.toLong()
    }
}
