/*
 * Supplies a default snackbar controller through a composition local, and a host that draws the
 * caller's snackbar only while the controller holds a current type.
 */
package app.snackbar2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.material.SnackbarHost as RememberLazyListPositionState
import androidx.compose.material.SnackbarHostState

/**
 * When nothing provides a controller, the default creates one with its own fresh host state.
 */
val LocalSnackbarHost = staticCompositionLocalOf { SnackbarHostController(SnackbarHostState()) }

@Composable
fun SnackbarHost(
    hostState: SnackbarHostController,
    modifier: Modifier,
    snackbar: @Composable (SnackbarData) -> Unit
) {
    RememberLazyListPositionState(
        hostState.snackbarHostState,
        modifier
    ) { item ->
        val type = hostState.currentMessage.value
        // With no current type, nothing is drawn for the shown snackbar.
        if (type != null) {
            snackbar(SnackbarData(type, item))
        }
    }
}
