// Stand-in for a minified class of Compose foundation-layout's WindowInsets (WindowInsetsHolder's current()): e() gives
// the composition's insets holder, read while composing with the given composer.
package G

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object c_2 {
    @JvmStatic
    fun e(composer: Composer): R0_2 {
        val read: @Composable () -> R0_2 = { R0_2(WindowInsets.systemBars) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> R0_2)(composer, 0)
    }
}
