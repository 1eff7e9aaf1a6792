// Stand-in for a minified class of Compose Material 3's Icon: h() draws the drawable resource `id` as an icon
// (Icon(painterResource(id), contentDescription, modifier, tint)); the tint comes as Color's packed value.
package l1

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object d_2 {
    @JvmStatic
    fun h(id: Int, modifier: Modifier?, contentDescription: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val icon: @Composable () -> Unit = {
            Icon(painterResource(id), contentDescription, modifier ?: Modifier, Color(tint.toULong()))
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
