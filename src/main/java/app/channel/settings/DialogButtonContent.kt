/*
 * A shared composable button label, a Text in RowScope showing one fixed string resource, padded 8
 * dp on every side and styled with buttonTextStyle.
 */
package app.channel.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonTextStyle

object DialogButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2132017738),
            modifier = Modifier.padding(8.dp),
            style = buttonTextStyle,
        )
    }
}
