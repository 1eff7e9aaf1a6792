// Stand-in for a minified helper of Compose foundation's interaction sources: h() is the body of
// remember { MutableInteractionSource() }, which keeps the new source in the composer's slot and returns it.
package A

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object A_2 {
    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource = MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
