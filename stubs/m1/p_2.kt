// Stand-in for a minified class of Compose animation's AnimatedVisibility: c() is AnimatedVisibility(visible, modifier,
// enter, exit, label, content), the transitions as the minified androidx.compose.animation.c_2 gives them.
package m1

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object p_2 {
    @JvmStatic
    fun c(
        visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.c_2.Enter, exit: androidx.compose.animation.c_2.Exit,
        label: String?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The content is a composable lambda (ComposableLambda), which a cast to a function type with a receiver would
        // take for its first arity (two).
        val lambda = content as ComposableLambda
        val body: @Composable AnimatedVisibilityScope.() -> Unit = { lambda(this, currentComposer, 0) }
        val animated: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter.transition, exit.transition, label ?: "AnimatedVisibility", body)
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (animated as (Composer, Int) -> Unit)(composer, 0)
    }
}
