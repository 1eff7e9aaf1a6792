/*
 * Checks how the Painter base class draws into a bounded area with an alpha. Each test renders a
 * solid red painter onto a 4×4 bitmap through a Compose canvas draw scope. It then reads single
 * pixels back through the Android bitmap to see where paint landed and how opaque it is.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import drawing.DrawScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PainterTest {

    /**
     * Fills whatever area it is given with opaque red and reports no intrinsic size, so the
     * visible result depends only on the requested size and alpha.
     */
    private class RedPainter : Painter() {
        override fun getIntrinsicSize(): Long = Size.Unspecified.packedValue

        override fun onDraw(drawScope: DrawScope) = drawScope.drawRect(Color.Red)
    }

    /**
     * JUnit makes a new test instance for each test method, so every test starts on a fresh, fully
     * transparent bitmap.
     */
    private val bitmap = ImageBitmap(4, 4)

    /**
     * Returns the draw scope's size as read after the painter returns, which shows whether the
     * painter restored the 4×4 bounds around its own drawing.
     */
    private fun drawOnBitmap(painter: Painter, size: Size, alpha: Float): Size {
        var sizeAfter = Size.Zero
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(4f, 4f)) {
            painter.draw(DrawScope(this), size.packedValue, alpha, null)
            sizeAfter = this.size
        }
        return sizeAfter
    }

    private fun pixel(x: Int, y: Int) = bitmap.asAndroidBitmap().getPixel(x, y)

    @Test
    fun drawsInsideTheRequestedSizeThroughAnAlphaLayer() {
        val sizeAfter = drawOnBitmap(RedPainter(), Size(2f, 2f), 0.5f)

        assertEquals(0xFF, android.graphics.Color.red(pixel(0, 0)))
        // Half alpha gives 0.5 × 255 = 127.5, so the alpha comes back as 127 or 128; the tolerance
        // of 1 accepts either.
        assertEquals(128.0, android.graphics.Color.alpha(pixel(1, 1)).toDouble(), 1.0)
        assertEquals(0, pixel(2, 2))
        // The inset is undone once the painter is done.
        assertEquals(Size(4f, 4f), sizeAfter)
    }

    @Test
    fun drawsNothingForAnEmptySizeOrZeroAlpha() {
        val painter = RedPainter()
        assertEquals(Size(4f, 4f), drawOnBitmap(painter, Size(0f, 4f), 1f))
        drawOnBitmap(painter, Size(4f, 4f), 0f)

        assertEquals(0, pixel(0, 0))
        // At full opacity again the paint drops the layer and draws opaque.
        drawOnBitmap(painter, Size(4f, 4f), 1f)
        assertEquals(Color.Red.toArgb(), pixel(3, 3))
    }
}
