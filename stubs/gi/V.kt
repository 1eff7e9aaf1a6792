// Stand-in for a minified class of Compose UI's painter resources: B() is painterResource(id); m() is Compose Material's
// TextButton(onClick, modifier, content) (`defaults` 508: the other parameters at their defaults).
package gi

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

    @JvmStatic
    fun m(onClick: () -> Any?, modifier: Modifier, enabled: Any?, content: m0.b_2, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val label = content as @Composable RowScope.() -> Unit
        val button: @Composable () -> Unit = { TextButton(onClick = { onClick() }, modifier = modifier, content = label) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
