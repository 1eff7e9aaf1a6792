// Stand-in for a minified class of Compose runtime helpers: u() is mutableStateOf(value) (as the minified e0.c0_2),
// m() the coroutine scope of rememberCoroutineScope (as the minified yu.D_2; cancelled when the composition forgets
// it), B() Updater.set(value, block) on a layout node, G() updateChangedFlags (the change flags with which a composable
// lambda calls its composable again), f() LaunchedEffect(key, block).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

object w_2 {
    @JvmStatic
    fun <T> u(value: T): c0_2<T> = c0_2(mutableStateOf(value))

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun m(composer: Composer): yu.D_2 {
        val context = composer.applyCoroutineContext
        return CompositionScope(context + Job(context[Job]))
    }

    @JvmStatic
    fun B(block: Any, composer: Composer, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun G(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun f(block: Function2<*, *, *>, composer: Composer, key: Any?) {
        @Suppress("UNCHECKED_CAST")
        val effect: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }

    private class CompositionScope(override val coroutineContext: CoroutineContext) : yu.D_2, RememberObserver {
        override fun onRemembered() = Unit

        override fun onForgotten() = cancel()

        override fun onAbandoned() = cancel()
    }
}
