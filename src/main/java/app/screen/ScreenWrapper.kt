package app.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A page's content on the theme's background, filling the page. In the form that decompiled code calls it (with the composer). */
object ScreenWrapper {
    @JvmStatic
    fun wrap(content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val page = content as (Composer, Int) -> Any?
        val wrapped: @androidx.compose.runtime.Composable () -> Unit = {
            Surface(Modifier.fillMaxSize()) { page(androidx.compose.runtime.currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (wrapped as (Composer, Int) -> Unit)(composer, 0)
    }
}
