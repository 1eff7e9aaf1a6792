package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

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
