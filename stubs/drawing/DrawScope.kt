// Stand-in for Compose's DrawScope and DrawContext under a made-up package, with the decompiled getters size() (the
// packed size) and drawContext(), canvas(): wrappers that hand every other call on to the real scope they hold. The
// canvas hands a layer's `paint.Paint` on as the real paint it holds (a real canvas takes only its own paints).
package drawing

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint

class DrawScope(val scope: androidx.compose.ui.graphics.drawscope.DrawScope) :
    androidx.compose.ui.graphics.drawscope.DrawScope by scope {
    fun size(): Long = scope.size.packedValue

    fun drawContext(): DrawContext = DrawContext(scope.drawContext)
}

class DrawContext(val context: androidx.compose.ui.graphics.drawscope.DrawContext) :
    androidx.compose.ui.graphics.drawscope.DrawContext by context {
    fun canvas(): Canvas = object : Canvas by context.canvas {
        override fun saveLayer(bounds: Rect, paint: Paint) =
            context.canvas.saveLayer(bounds, (paint as? paint.Paint)?.paint ?: paint)
    }
}
