// Stand-in for a minified class of Compose Material 3's Surface: a() is Surface(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, border, content); `defaults` has a bit per parameter (bit 0 modifier, 4 and 5 the
// elevations, 6 border).
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object t3_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape, color: Color, contentColor: Color, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val surface: @Composable () -> Unit = {
            Surface(
                if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                shape,
                color,
                contentColor,
                if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
                if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
                if (defaults and 64 != 0) null else border,
                body,
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }
}
