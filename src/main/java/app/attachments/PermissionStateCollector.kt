package app.attachments

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the lifecycle while the produced state is in use and removes the observer on dispose.
 */
suspend fun collectPermissionState(
    lifecycleOwner: LifecycleOwner,
    awaiter: ProduceStateScope<Any?>,
    context: Context,
    onPermissionChanged: (Any?) -> Unit
) {
    // Mode 0 reports combined visual and audio access.
    val observer = MediaPermissionObserver(awaiter, context, onPermissionChanged, 0)
    lifecycleOwner.lifecycle.addObserver(observer)
    // Suspends until the produced state is disposed, then removes the observer so it does not
    // outlive the state.
    @Suppress("UNCHECKED_CAST")
    awaiter.awaitDispose(ActionInvoker(0, lifecycleOwner, observer) as () -> Unit)
}
