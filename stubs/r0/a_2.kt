// Stand-in for a minified class of Compose UI's ComposedModifierKt: d() is Composer.materialize(modifier) (a null
// modifier is the empty one).
package r0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
}
