// Stand-in for Compose UI's composition locals (CompositionLocalsKt) under their minified names: h is LocalDensity,
// whose value it gives as the minified density (s1.c_2).
package Q0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import s1.c_2

object s0_2 {
    @JvmField
    val h: ProvidableCompositionLocal<c_2> = compositionLocalWithComputedDefaultOf { c_2(LocalDensity.currentValue) }
}
