/*
 * Provides a base for content that subclasses paint in onDraw, with draw doing the bookkeeping
 * around it. Alpha, color filter and layout direction are cached, and each change is offered first
 * to the subclass through an apply hook. If the hook declines, the change falls back to a lazily
 * created paint and an offscreen layer. draw also insets the canvas to the requested size and
 * undoes the inset afterwards.
 */
package app.painter

import app.mappers.unpackRectWithSize
import drawing.DrawScope
import drawing.DrawTransform
import graphics.ColorFilter
import graphics.PaintFactory
import lambdas.IndexedLambda
import layout.LayoutDirection
import paint.Paint

abstract class Painter {

    /**
     * The paint is created on first need and shared by alpha, color filter and layer drawing.
     */
    var paint: Paint? = null

    var useLayer: Boolean = false

    var colorFilter: ColorFilter? = null

    /**
     * The default is 1, so a first draw at full opacity changes nothing.
     */
    var alpha: Float = 1.0f

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        IndexedLambda(this, 9)
    }

    abstract fun getIntrinsicSize(): Long

    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    open fun applyLayoutDirection(layoutDirection: LayoutDirection) = Unit

    abstract fun onDraw(drawScope: DrawScope)

    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Work happens only when a value changes. If applyAlpha returns true, the subclass handled
        // the change itself and no layer is used. Otherwise, an alpha of 0.5 creates the paint,
        // sets its alpha and turns the layer on, and a later alpha of 1.0 turns the layer off
        // again.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.create().also { paint = it }).setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }
        // The color filter follows the same pattern as alpha: a non-null filter without subclass
        // support forces a layer.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.create().also { paint = it }).setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // The right and bottom insets are the scope size minus the requested size, which keeps the
        // drawing area anchored at the top left. For example, a 100x80 scope drawn at 60x40 is
        // inset by 40 on the right and 40 on the bottom.
        val translateX = Float.fromBits((drawScope.size() shr 32).toInt()) - width
        val translateY = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()) - height
        (drawScope.drawContext().transform as DrawTransform).inset(0f, 0f, translateX, translateY)

        try {
            // Returning here still runs the outer finally, so the inset is undone even when
            // nothing is drawn because alpha, width or height is zero or less.
            if (!(alpha > 0f && width > 0f && height > 0f)) return

            if (useLayer) {
                // The width and height are repacked into the same high and low 32-bit layout that
                // was unpacked above.
                val bounds = unpackRectWithSize(0, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
                val canvas = drawScope.drawContext().canvas()
                val layerPaint = paint ?: PaintFactory.create().also { paint = it }
                // restore runs in finally so that save and restore stay balanced even if onDraw
                // throws.
                try {
                    canvas.saveLayer(bounds, layerPaint)
                    onDraw(drawScope)
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw(drawScope)
            }
        } finally {
            (drawScope.drawContext().transform as DrawTransform).inset(-0f, -0f, -translateX, -translateY)
        }
    }
}
