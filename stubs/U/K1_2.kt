// Stand-in for Compose Material's SnackbarHostState under its minified name: it holds the real one; b() is
// showSnackbar(message) with the other parameters at their defaults.
package U

import androidx.compose.material.SnackbarHostState

class K1_2(val state: SnackbarHostState) {
    companion object {
        @JvmStatic
        suspend fun b(hostState: K1_2, message: String) = hostState.state.showSnackbar(message)
    }
}
