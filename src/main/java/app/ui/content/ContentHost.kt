package app.ui.content

import androidx.compose.runtime.Composer
import theme.AppTheme

/**
 * A page's content in the app's theme, as the media files page's first-commit content hosts its body: [content] a
 * composable lambda, with the composer (the form that decompiled code calls).
 */
fun ContentHost(content: Any, composer: Composer, changed: Int) = AppTheme(false, content, composer, changed, 0)
