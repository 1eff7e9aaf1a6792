/*
 * Holds two stateless, parameterless composables, shared as singletons and told apart by a kind
 * code fixed when they are built. Kind 0 lays out a bottom sheet drag handle, centred horizontally
 * and pushed down by the status bar's top inset plus 8 dp, so it stays clear of the bar on any
 * device. Any other kind shows a drawable resource as an icon tinted with the theme primary color,
 * with a string resource as its accessibility description.
 */
package app.threadinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ThemeColors

class ThreadInfoComposables(
    private val kind: Int,
) {

    companion object {
        @JvmField val contentInstance = ThreadInfoComposables(0)
        @JvmField val previewInstance = ThreadInfoComposables(1)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Drag handle placed below the status bar.
                Column(
                    modifier = Modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BottomSheetDefaults.DragHandle()
                }
            }
            else -> {
                // Reached for previewInstance and for any kind other than 0; nothing here depends
                // on insets.
                Icon(
                    painter = painterResource(2131231041),
                    contentDescription = stringResource(2132017568),
                    tint = ThemeColors.primary,
                )
            }
        }
    }
}
