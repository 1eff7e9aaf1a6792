// Stand-in for a minified class of Compose Material's Badge: a() is Badge(modifier, backgroundColor, contentColor)
// without content (a dot); `defaults` has a bit per parameter (bit 1 backgroundColor, 2 contentColor).
package x6

import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object e_2 {
    @JvmStatic
    fun a(modifier: Modifier?, backgroundColor: Long, contentColor: Long, composer: Composer, changed: Int, defaults: Int) {
        val badge: @Composable () -> Unit = {
            val background = if (defaults and 2 != 0) MaterialTheme.colors.error else Color(backgroundColor.toULong())
            Badge(
                modifier ?: Modifier,
                background,
                if (defaults and 4 != 0) contentColorFor(background) else Color(contentColor.toULong()),
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (badge as (Composer, Int) -> Unit)(composer, 0)
    }
}
