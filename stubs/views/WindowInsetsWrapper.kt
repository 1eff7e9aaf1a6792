// Stand-in for androidx.core's WindowInsetsCompat under a made-up name with made-up member names: wraps the real
// insets; each member hands on to the real one (impl is the insets' implementation: system-window insets and their
// consumption).
package views

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class WindowInsetsWrapper(val insets: WindowInsetsCompat) {
    val impl = Impl()

    @Suppress("DEPRECATION")
    fun leftInset(): Int = insets.systemWindowInsetLeft

    @Suppress("DEPRECATION")
    fun topInset(): Int = insets.systemWindowInsetTop

    @Suppress("DEPRECATION")
    fun rightInset(): Int = insets.systemWindowInsetRight

    @Suppress("DEPRECATION")
    fun bottomInset(): Int = insets.systemWindowInsetBottom

    inner class Impl {
        @Suppress("DEPRECATION")
        fun systemWindowInsets(): Insets = insets.systemWindowInsets

        @Suppress("DEPRECATION")
        fun consumeSystemWindowInsets(): WindowInsetsWrapper = WindowInsetsWrapper(insets.consumeSystemWindowInsets())
    }
}
