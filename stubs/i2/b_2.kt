// Stand-in for a minified class of Compose Material's dividers: l() is Divider(modifier, color, thickness, startIndent)
// (`defaults` 8: startIndent at its default).
package i2

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun l(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Divider(modifier, Color(color.toULong()), thickness.dp, if (defaults and 8 != 0) 0.dp else startIndent.dp)
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
