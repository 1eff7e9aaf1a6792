// Stand-in for Compose Material 3's SnackbarHostState under its minified name: it holds the real one.
package a0

import androidx.compose.material3.SnackbarHostState

class k3_2 {
    val state = SnackbarHostState()
}
