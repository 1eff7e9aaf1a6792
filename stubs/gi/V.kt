// Stand-in for a minified class of Compose UI's painter resources: B() is painterResource(id).
package gi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object V {
    @JvmStatic
    fun B(id: Int, composer: Composer, changed: Int): Painter {
        val painter: @Composable () -> Painter = { painterResource(id) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        return (painter as (Composer, Int) -> Painter)(composer, 0)
    }
}
