// Stand-in for Compose Material 3's SheetState under its minified name: it holds the real SheetState.
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class Z2_2(val state: SheetState) {
    /**
     * SheetState(skipPartiallyExpanded = false, density, initialValue = Hidden, confirmValueChange, skipHiddenState =
     * false) as its synthetic defaults constructor is called: the density, the check of a new value (its default lets
     * every value through) and the mask of the defaulted parameters. The density gives the sheet's thresholds (56 dp
     * to settle, 125 dp/s to fling), Material's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(density: Any?, confirmValueChange: Function1<*, *>?, defaults: Int) : this(
        SheetState(
            false, { with(density as Density) { 56.dp.toPx() } }, { with(density as Density) { 125.dp.toPx() } },
            SheetValue.Hidden, { value: SheetValue -> (confirmValueChange as ((a3_2) -> Boolean)?)?.invoke(a3_2.of(value)) ?: true },
            false,
        ),
    )

    /** hide(): the sheet animated to hidden (the screens hide it before they tell what an action did). */
    suspend fun c() = state.hide()
}
