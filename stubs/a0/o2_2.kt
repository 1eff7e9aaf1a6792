// Stand-in for a minified class of Compose Material 3's ModalBottomSheet: f() is rememberModalBottomSheetState with the
// partly expanded state skipped.
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@OptIn(ExperimentalMaterial3Api::class)
object o2_2 {
    @JvmStatic
    fun f(changed: Int, composer: Composer, defaults: Int): Any {
        val remember: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        // Handed back untyped: SheetState is an experimental type that decompiled callers pass on as it is.
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> Any)(composer, 0)
    }
}
