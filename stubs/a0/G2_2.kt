// Stand-in for a minified class of Compose Material 3's icon buttons: h() is FilledIconButton(onClick, modifier,
// enabled, shape, colors, content); `defaults` bit 2 leaves enabled at its default (true).
package a0

import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object G2_2 {
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape, colors: IconButtonColors,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val button: @Composable () -> Unit = {
            FilledIconButton(
                { onClick.invoke() }, modifier ?: Modifier, if (defaults and 4 != 0) true else enabled, shape, colors,
                content = content as @Composable () -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
