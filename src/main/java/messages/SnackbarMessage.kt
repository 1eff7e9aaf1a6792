package messages

/** A snackbar's message as the host gives it to the snackbar drawn (its text, action label and action). */
typealias SnackbarMessage = androidx.compose.material.SnackbarData
