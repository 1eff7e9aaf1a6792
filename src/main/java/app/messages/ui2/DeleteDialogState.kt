package app.messages.ui2

/** The message thread's delete-message dialog: Visible with the message to delete while it is shown. */
interface DeleteDialogState
