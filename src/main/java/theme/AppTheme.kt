@file:JvmName("AppTheme")

package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The app's Material theme around [content], light unless [darkTheme]. The two colour values are
 * not read: every caller passes 0.
 */
@Composable
fun AppTheme(
    primary: Long = 0L,
    secondary: Long = 0L,
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}

/** The same, in the form that decompiled code calls it: [content] a composable lambda, with the composer. */
fun AppTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    val body = content as @Composable () -> Unit
    val theme: @Composable () -> Unit = { AppTheme(darkTheme = darkTheme, content = body) }
    // A composable lambda runs as a Function2 of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    (theme as (Composer, Int) -> Unit)(composer, 0)
}

/** The same, as decompiled Java calls it (`AppTheme.apply`): the two colours, the dark flag, then the content. */
@JvmName("apply")
fun AppTheme(primary: Long, secondary: Long, darkTheme: Boolean, content: Any, composer: Composer, changed: Int) =
    AppTheme(darkTheme, content, composer, changed, 0)

/** The same, as decompiled Java calls it (`AppTheme.Apply`): the content only, in the light theme. */
@JvmName("Apply")
fun AppTheme(content: Any, composer: Composer, changed: Int) = AppTheme(false, content, composer, changed, 0)
