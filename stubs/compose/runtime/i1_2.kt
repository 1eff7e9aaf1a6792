// Stand-in for Compose's ProvidableCompositionLocal made by staticCompositionLocalOf (androidx.compose.runtime) under a
// minified name: the constructor takes the default factory; local is the real composition local.
package compose.runtime

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

class i1_2(defaultFactory: () -> Any?) {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
}
