/*
 * Bridges a lifecycle owner's resume and pause events into composition: an observer sits on the
 * owner's lifecycle for as long as the effect stays composed, and it calls whichever callbacks
 * were passed most recently.
 */
package chat.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.messages.hiddenarchived.runComposable

/**
 * Runs [onResume] each time [lifecycleOwner] resumes while this is in the composition (and [onPause], when given,
 * each time it pauses).
 */
fun LifecycleEffect(changed: Int, onResume: () -> Unit, composer: Composer, onPause: (() -> Unit)?, lifecycleOwner: LifecycleOwner) {
    runComposable(composer) {
        // Held through rememberUpdatedState so the observer always calls the latest lambdas
        // without the effect being torn down and registered again on each recomposition.
        val currentOnResume = rememberUpdatedState(onResume)
        val currentOnPause = rememberUpdatedState(onPause)
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> currentOnResume.value()
                    Lifecycle.Event.ON_PAUSE -> currentOnPause.value?.invoke()
                    else -> Unit
                }
            }
            // Registering on an owner that is already resumed delivers ON_RESUME at once, so
            // onResume also runs on first composition.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
