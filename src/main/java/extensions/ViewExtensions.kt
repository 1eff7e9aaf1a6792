package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import app.shared.observeWhileStarted
import app.shared.showConfirmationDialog
import kotlinx.coroutines.flow.Flow

/** Collects the flow into [observer] while [lifecycleOwner] is resumed; values emitted meanwhile are not seen. */
fun <T> Flow<T>.observeWhileResumed(lifecycleOwner: LifecycleOwner, observer: suspend (value: T) -> Unit) =
    observeWhileStarted(lifecycleOwner, Lifecycle.State.RESUMED, observer)

/** Asks to confirm, with [titleRes] and [messageRes]; [onPositiveClick] runs once it is confirmed. */
fun Context.showConfirmDialog(titleRes: Int, messageRes: Int, onPositiveClick: () -> Unit) =
    showConfirmationDialog(titleRes, messageRes, onPositiveClick)
