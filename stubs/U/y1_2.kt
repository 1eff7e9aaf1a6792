// Stand-in for Compose Material's ScaffoldState under its minified name: it holds the real one; `a` is its snackbar
// host state.
package U

import androidx.compose.material.ScaffoldState

class y1_2(val state: ScaffoldState) {
    @JvmField
    val a = K1_2(state.snackbarHostState)
}
