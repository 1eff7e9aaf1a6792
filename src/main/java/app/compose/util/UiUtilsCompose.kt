package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow

/** The screens' resource helpers. */
object UiUtils {
    @Composable
    fun getString(id: Int): String = stringResource(id)

    /** [requirePositivePx] as the option keys' static initializer calls it (CacheDefaults). */
    @JvmStatic
    fun checkPositivePx(px: Int) = requirePositivePx(px)
}

/** The flow's value as Compose state, collected while the lifecycle is started. */
@Composable
fun <T> StateFlow<T>.collectAsStateToolKit(): State<T> = collectAsLifecycleState(this)
