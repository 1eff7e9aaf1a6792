// Stand-in for Compose Material 3's BottomSheetScaffoldState under its minified name: the sheet's and the snackbar
// host's states, and the real scaffold state of the two.
package a0

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class N_2(val bottomSheetState: Z2_2, val snackbarHostState: k3_2) {
    val state = BottomSheetScaffoldState(bottomSheetState.state, snackbarHostState.state)
}
