// Stand-in for Compose Material's TabRowDefaults under its minified name (`a` is the instance): c() is
// Indicator(modifier, height, color); `defaults` has a bit per parameter (bit 1 height, 2 color).
package x6

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class m_2 private constructor() {
    fun c(modifier: Modifier, height: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val indicator: @Composable () -> Unit = {
            TabRowDefaults.Indicator(
                modifier,
                if (defaults and 2 != 0) TabRowDefaults.IndicatorHeight else height.dp,
                if (defaults and 4 != 0) androidx.compose.material.LocalContentColor.current else Color(color.toULong()),
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (indicator as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField
        val a = m_2()
    }
}
