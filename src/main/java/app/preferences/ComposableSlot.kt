/*
 * Draws a text value in one of several fixed presentations, chosen by the integer variant given at
 * construction. Calling the instance as a composable function does the drawing, and it keeps no
 * state beyond its two constructor values.
 */
package app.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ItemLabel
import theme.AppTextStyles.chip as ChipTextStyle

/**
 * Content slot that renders a text in one of several styles, chosen by [variant].
 */
class ComposableSlot(private val text: String, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Variant 0 never shows the text. It only checks whether the text is blank to choose
            // which of two string resources to display.
            0 -> Text(stringResource(if (text.isBlank()) R.string.send_content_description else R.string.found_on_message))
            1 -> ItemLabel(text)
            2 -> Material3Text(text, modifier = Modifier.padding(8.dp), fontSize = 20.sp)
            3 -> Material3Text(text, modifier = Modifier.padding(8.dp), fontSize = 20.sp)
            4 -> Material3Text(text, modifier = Modifier.padding(8.dp), fontSize = 20.sp)
            5 -> Material3Text(text)
            6 -> {
                // The theme's chip style is the base, and the explicit color and 11 sp size passed
                // below override it.
                val displayStyle = ChipTextStyle
                Text(
                    text = text,
                    color = MaterialTheme.colors.primary,
                    fontSize = 11.sp,
                    style = displayStyle
                )
            }
            else -> Text(text)
        }
    }
}
