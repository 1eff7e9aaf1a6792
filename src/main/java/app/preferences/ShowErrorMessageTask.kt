/*
 * Closes the sync source first, then shows the given message as an error snackbar.
 */
package app.preferences

import app.snackbar2.SnackbarHostController
import app.snackbar2.SnackbarType
import app.util.SyncSource

suspend fun showErrorMessageTask(
    useCase: SyncSource,
    messageHandler: SnackbarHostController,
    message: String
) {
    useCase.close()
    messageHandler.showSnackbar(message, SnackbarType.Error)
}
