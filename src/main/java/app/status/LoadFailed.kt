package app.status

import events.CloseAction

/** The start failed to load; the onboarding screen shows the failure with a retry. */
object LoadFailed : CloseAction
