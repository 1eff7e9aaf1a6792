// Stand-in for a minified snackbar composable of the app's (yv.g_2.a): while visible, the text in a Material 3
// snackbar, which dismisses itself after four seconds.
package yv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun TimedSnackbar(visible: Boolean, text: String, onDismiss: () -> Unit) {
    if (!visible) return
    LaunchedEffect(text) {
        delay(4000)
        onDismiss()
    }
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Snackbar { Text(text) }
    }
}
