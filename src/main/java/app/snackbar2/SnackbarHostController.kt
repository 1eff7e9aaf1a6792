package app.snackbar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.factories.SnackbarDuration
import app.ui.factories.SnackbarHostState
import app.ui.factories.SnackbarResult
import kotlinx.coroutines.sync.Mutex

class SnackbarHostController(
    val snackbarHostState: SnackbarHostState
) {
    /**
     * Serializes showSnackbar calls: a second caller suspends until the first snackbar is done.
     */
    private val scope = Mutex()

    val currentMessage: MutableState<SnackbarType?> = mutableStateOf(null)

    suspend fun showSnackbar(
        message: String,
        type: SnackbarType,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult {
        // Locked before the try, so unlock only runs once the lock is held.
        scope.lock()
        try {
            try {
                currentMessage.value = type
                return snackbarHostState.showSnackbar(
                    message, actionLabel, duration
                )
            } finally {
                // Reset even on cancellation, so the host stops drawing a stale type.
                currentMessage.value = null
            }
        } finally {
            scope.unlock()
        }
    }
}
