/*
 * Ties a lifecycle observer to this composable's time in composition and calls the newest resume
 * callback on every ON_RESUME event.
 */
package lifecycleeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Calls [onResume] each time [lifecycleOwner] resumes. */
@Composable
fun OnResumeEffect(lifecycleOwner: LifecycleOwner, onResume: () -> Unit) {
    // The observer reads the newest onResume without being re-added when only the lambda changes.
    val currentOnResume = rememberUpdatedState(onResume)
    // Keyed on the owner, so a new owner moves the observer over.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
