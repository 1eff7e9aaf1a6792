// Stand-in for Compose Material 3's SheetValue under its minified name: each value stands for the real one.
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
enum class a3_2(val value: SheetValue) {
    Hidden(SheetValue.Hidden),
    Expanded(SheetValue.Expanded),
    PartiallyExpanded(SheetValue.PartiallyExpanded),
    ;

    companion object {
        fun of(value: SheetValue): a3_2 = entries.first { it.value == value }
    }
}
