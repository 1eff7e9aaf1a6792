// Stand-in for a minified class of Compose Material 3's Scaffold: a() is Scaffold(modifier, topBar, bottomBar,
// snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
// content); `defaults` has a bit per parameter (2 bottomBar, 3 snackbarHost, 4 the button, 5 its position, 7
// contentColor, 8 the insets). Colours come as Color's packed value.
package a0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object M2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun slot(value: Any?, bit: Int): @Composable () -> Unit =
            if (defaults and (1 shl bit) != 0 || value == null) ({}) else value as @Composable () -> Unit
        // The content is a composable lambda (ComposableLambda), which a cast to a one-argument function type would
        // take for its first arity (two).
        val lambda = content as ComposableLambda
        val body: @Composable (PaddingValues) -> Unit = { padding -> lambda(padding, currentComposer, 0) }
        val scaffold: @Composable () -> Unit = {
            val container = Color(containerColor.toULong())
            Scaffold(
                modifier ?: Modifier, slot(topBar, 1), slot(bottomBar, 2), slot(snackbarHost, 3), slot(floatingActionButton, 4),
                containerColor = container,
                contentColor = if (defaults and 0x80 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (defaults and 0x100 != 0) ScaffoldDefaults.contentWindowInsets else contentWindowInsets as WindowInsets,
                content = body,
            )
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }
}
