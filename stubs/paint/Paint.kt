// Stand-in for Compose's Paint under a made-up package, with its setters as the decompiled code calls them: a real
// Paint (it hands every call on to the one it holds), so it passes to a real Canvas unchanged.
package paint

import androidx.compose.ui.graphics.ColorFilter

class Paint(val paint: androidx.compose.ui.graphics.Paint) : androidx.compose.ui.graphics.Paint by paint {
    @JvmName("setAlphaValue")
    fun setAlpha(alpha: Float) {
        paint.alpha = alpha
    }

    @JvmName("setColorFilterValue")
    fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
