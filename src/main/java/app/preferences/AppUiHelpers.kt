package app.preferences

/** The app's shared UI helpers; app.subscriptions.AttachmentsHelper names it as a deleted batch's reason. */
object AppUiHelpers
