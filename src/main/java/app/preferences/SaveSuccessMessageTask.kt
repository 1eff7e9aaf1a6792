/*
 * Closes the given sync source first, then shows a success snackbar whose text is R.string.passed
 * resolved through the context.
 */
package app.preferences

import android.content.Context
import app.R
import app.snackbar2.SnackbarHostController
import app.snackbar2.SnackbarType
import app.util.SyncSource

suspend fun saveSuccessMessageTask(
    useCase: SyncSource,
    messageHandler: SnackbarHostController,
    context: Context
) {
    useCase.close()
    messageHandler.showSnackbar(context.getString(R.string.passed), SnackbarType.Success)
}
