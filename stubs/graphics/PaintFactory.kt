// Stand-in for Compose's Paint() factory under a made-up name: a new real (Android) paint.
package graphics

object PaintFactory {
    @JvmStatic
    fun create(): paint.Paint = paint.Paint(androidx.compose.ui.graphics.Paint())
}
