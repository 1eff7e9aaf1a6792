/*
 * Wraps a Material snackbar host state so that each snackbar shown carries a type, which
 * composables read through currentMessage while it is visible.
 */
package app.snackbar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.sync.Mutex

class SnackbarHostController(
    val snackbarHostState: SnackbarHostState
) {
    /**
     * The mutex makes concurrent showSnackbar calls wait their turn, so currentMessage always
     * matches the snackbar being shown.
     */
    private val scope = Mutex()

    val currentMessage: MutableState<SnackbarType?> = mutableStateOf(null)

    suspend fun showSnackbar(
        message: String,
        snackbarType: SnackbarType,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult {
        // The lock is taken outside the try, so unlock only runs after the lock was acquired.
        scope.lock()
        try {
            try {
                currentMessage.value = snackbarType
                return snackbarHostState.showSnackbar(
                    message, actionLabel, duration
                )
            } finally {
                // Clearing in finally resets the type even when the wait is cancelled or throws.
                currentMessage.value = null
            }
        } finally {
            scope.unlock()
        }
    }
}
