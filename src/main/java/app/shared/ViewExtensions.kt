/*
 * Provides a flow collector tied to a lifecycle owner and a two-button Material confirmation
 * dialog built from string resources.
 */
package app.shared

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.observeWhileStarted(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    observer: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner drops below state and starts a fresh
        // collect when it reaches state again.
        lifecycleOwner.repeatOnLifecycle(state) {
            collect { observer(it) }
        }
    }
}

fun Context.showConfirmationDialog(
    titleRes: Int,
    messageRes: Int,
    acceptAction: () -> Unit,
    declineAction: () -> Unit = {}
) {
    // The title is resolved to a string, while the message is passed as a resource id;
    // declineAction defaults to doing nothing.
    MaterialAlertDialogBuilder(this)
        .setTitle(resources.getString(titleRes))
        .setMessage(messageRes)
        .setNegativeButton(resources.getString(2132018025)) { _, _ -> declineAction() }
        .setPositiveButton(resources.getString(2132018572)) { _, _ -> acceptAction() }
        .create()
        .show()
}
