/*
 * Holds reusable composable row contents for text buttons; each one renders a single string
 * resource as Text.
 */
package app.attachments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonContent {
    val primary: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132018283))
    }

    val secondary: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132018283))
    }
}
