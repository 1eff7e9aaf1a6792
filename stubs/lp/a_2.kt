// Stand-in for a minified class of Compose's RememberSaveableKt: m() is rememberSaveable(inputs, saver, init). A value
// that init gives as the minified state (e0.c0_2) is saved through the real state inside it, and handed back wrapped.
package lp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

object a_2 {
    @JvmStatic
    fun m(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        val remember: @Composable () -> Any? = {
            val value = rememberSaveable<Any>(*inputs) { init().let { if (it is e0.c0_2<*>) it.state else it }!! }
            if (value is MutableState<*>) remember(value) { e0.c0_2(value) } else value
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> Any?)(composer, 0)
    }
}
