package app.snackbar2

/** What a snackbar tells of: the host draws it by its type. */
typealias SnackbarType = snackbar.SnackbarType
