package app.snackbar

import messages.SnackbarMessage

/** The message's action label, if it has an action. */
val SnackbarMessage.action: String? get() = actionLabel

/** What a tap on the message's action does: it performs the action (the sender's showSnackbar gives ActionPerformed). */
val SnackbarMessage.onAction: (() -> Unit)? get() = actionLabel?.let { { performAction() } }
