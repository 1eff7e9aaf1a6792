// Stand-in for Compose foundation-layout's WindowInsetsHolder under its minified name: the window insets of the
// composition (g is the system bars'); v is the holder's per-view cache, kept as a map only callers read.
package G

import androidx.compose.foundation.layout.WindowInsets
import java.util.WeakHashMap

class R0_2(@JvmField val g: WindowInsets) {
    companion object {
        @JvmField
        val v = WeakHashMap<Any, R0_2>()
    }
}
