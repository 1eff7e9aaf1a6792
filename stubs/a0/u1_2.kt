// Stand-in for a minified class of Compose Material 3's Icon: a() is Icon(painter, contentDescription, modifier, tint);
// the tint comes as Color or as its packed value; a null painter throws, as Icon's own check of it does.
package a0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object u1_2 {
    @JvmStatic
    fun a(painter: Painter?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                painter!!, contentDescription, modifier ?: Modifier,
                when (tint) {
                    is Color -> tint
                    is Long -> Color(tint.toULong())
                    else -> LocalContentColor.current
                },
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
