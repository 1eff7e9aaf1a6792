/*
 * Wraps Material 3's AlertDialog behind a companion invoke. Each button reports only through its
 * own callback, while a tap outside or a back press goes to onDismissRequest.
 */
package app.callbacks

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The app's confirmation dialog: a title (none where null), a text, and a confirm and a dismiss button. */
class ConfirmDialog {
    /**
     * The operator invoke lets callers write ConfirmDialog(...) as if the class were a composable
     * function.
     */
    companion object {
        @Composable
        operator fun invoke(
            title: String?,
            text: String,
            onDismissRequest: () -> Unit,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            confirmText: String,
            dismissText: String,
        ) {
            // A null title becomes a null slot, so the dialog leaves out the title area rather
            // than drawing an empty one.
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
                title = title?.let { { Text(it) } },
                text = { Text(text) },
            )
        }
    }
}
