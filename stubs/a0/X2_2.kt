// Stand-in for a minified class of Compose Material 3's sheets: a() is rememberSheetState(skipPartiallyExpanded,
// confirmValueChange, initialValue, skipHiddenState), the real rememberStandardBottomSheetState where partial
// expansion is not skipped.
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object X2_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(skipPartiallyExpanded: Boolean, confirmValueChange: Any?, initialValue: a3_2, composer: Composer, changed: Int, defaults: Int): Z2_2 {
        @Suppress("UNCHECKED_CAST")
        val confirm = confirmValueChange as (a3_2) -> Boolean
        var state: Z2_2? = null
        val remembered: @androidx.compose.runtime.Composable () -> Unit = {
            state = Z2_2(rememberStandardBottomSheetState(initialValue.value, { confirm(a3_2.of(it)) }, false))
        }
        @Suppress("UNCHECKED_CAST")
        (remembered as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
