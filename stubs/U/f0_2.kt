// Stand-in for Compose Material's Colors under its minified name, over the real colours: j() is surface and h() primary (packed Colors).
package U

import androidx.compose.material.Colors

class f0_2(val colors: Colors) {
    fun j(): Long = colors.surface.value.toLong()

    /** primary */
    fun h(): Long = colors.primary.value.toLong()
}
