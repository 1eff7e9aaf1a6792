@file:JvmName("a_2")

package android.support.v4.media.session

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app's theme around [content] (Material 3's). In the form that decompiled code calls it (with the composer). */
fun c(content: Any, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val page = content as (Composer, Int) -> Any?
    val themed: @Composable () -> Unit = { MaterialTheme { page(currentComposer, 0) } }
    @Suppress("UNCHECKED_CAST")
    (themed as (Composer, Int) -> Unit)(composer, 0)
}
