/*
 * Supplies row content lambdas for Compose buttons. Five high-emphasis entries share one label
 * composable, which reads the current content colour and the theme to pick its opacity. One entry
 * shows a different string resource with default text styling.
 */
package app.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource

object ButtonContent {
    val highEmphasisLabelFirst: @Composable RowScope.() -> Unit = { HighEmphasisLabel() }

    val highEmphasisLabelSecond: @Composable RowScope.() -> Unit = { HighEmphasisLabel() }

    val highEmphasisLabelThird: @Composable RowScope.() -> Unit = { HighEmphasisLabel() }

    val highEmphasisLabelFourth: @Composable RowScope.() -> Unit = { HighEmphasisLabel() }

    val highEmphasisLabelFifth: @Composable RowScope.() -> Unit = { HighEmphasisLabel() }

    val noLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132017262))
    }
}

/** Label drawn fully opaque on high-contrast content and at 0.87 alpha otherwise. */
@Composable
private fun HighEmphasisLabel() {
    val contentColor = LocalContentColor.current
    // In a light theme, content brighter than mid luminance counts as high contrast; in a dark
    // theme, darker content does. For example, luminance 0.8 in a light theme gives true and so
    // alpha 1.0.
    val isHighContrast = if (MaterialTheme.colors.isLight) {
        contentColor.luminance() > 0.5f
    } else {
        contentColor.luminance() < 0.5f
    }
    val modifier = Modifier.alpha(if (isHighContrast) 1.0f else 0.87f)
    Text(
        stringResource(2132018156),
        modifier,
        style = MaterialTheme.typography.button
    )
}
