/*
 * Shows the unexpected error string from resources as an Error snackbar on the given host,
 * suspending while showSnackbar runs.
 */
package app.navigation.deeplink

import android.content.Context
import app.R
import app.snackbar2.SnackbarHostController
import app.snackbar2.SnackbarType

private suspend fun showErrorToast(snackbarHost: SnackbarHostController, context: Context) {
    val message = context.getString(R.string.toast_error_unexpected)
    val type = SnackbarType.Error
    val duration = U.B1_2.Short
    snackbarHost.showSnackbar(message, snackbarType = type)
}
