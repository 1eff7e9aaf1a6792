/*
 * Holds three shared, stateless Compose content lambdas, each picking its UI by a kind code fixed
 * when it is built. Kind 0 draws a full-width strip in the theme primary color at 80% opacity,
 * padded by the incoming padding. The other kinds show fixed string resources as text. The
 * argument passed in must match the kind, or the cast fails at composition.
 */
package app.threadinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ThemeColors
import typography.TextStylePresets

class ButtonComposables(
    private val kind: Int,
) {

    companion object {
        /**
         * These are the only instances in use, so one object serves every call site for its kind
         * and carries no state between recompositions.
         */
        @JvmField val overlayInstance = ButtonComposables(0)
        @JvmField val buttonLabelInstance = ButtonComposables(1)
        @JvmField val textButtonLabelInstance = ButtonComposables(2)
    }

    // Kind 0 receives the content padding; kinds 1 and 2 receive the button's row scope.
    @Composable
    operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val paddingValues = value as PaddingValues
                Box(
                    Modifier.fillMaxWidth(1.0f)
                        .background(ThemeColors.primary.copy(alpha = 0.8f), RectangleShape)
                        .padding(paddingValues)
                )
            }
            1 -> {
                Text(stringResource(2132017693), style = TextStylePresets.buttonLabel)
            }
            else -> {
                // Kind 2 and any unlisted kind land here; the argument is ignored and the text is
                // padded by 8 dp at a 20 sp size.
                Text(stringResource(2132017678), modifier = Modifier.padding(8.dp), fontSize = 20.sp)
            }
        }
    }
}
