package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A dialog that asks to confirm an action: [title], [text], a confirm button (in [confirmColors]) and a dismiss one. */
@Composable
fun ConfirmationDialog(
    confirmText: String,
    dismissText: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    text: String,
    confirmColors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { Button(onClick = onConfirm, colors = confirmColors) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}
