/*
 * Shows a failed-verification error snackbar with Indefinite duration, so it stays until the user
 * dismisses it or presses its action, and then waits for the result of showSnackbar. Only a press
 * of the action button sends QuickContactsLambda to the onboarding view model; any other result
 * sends nothing.
 */
package app.onboarding

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import app.snackbar2.SnackbarHostController
import app.snackbar2.SnackbarType

class ErrorSnackbarCoroutine(
    val context: Context,
    val snackbarHelper: SnackbarHostController,
    val viewModel: OnboardingViewModel
) {
    suspend operator fun invoke() {
        val message = context.getString(R.string.snackbar_failed_verify_message)
        val action = context.getString(R.string.snackbar_failed_verify_action)
        val result = snackbarHelper.showSnackbar(
            message = message,
            snackbarType = SnackbarType.Error,
            actionLabel = action,
            duration = SnackbarDuration.Indefinite
        )
        if (result == SnackbarResult.ActionPerformed) {
            viewModel.onEvent(QuickContactsLambda)
        }
    }
}
