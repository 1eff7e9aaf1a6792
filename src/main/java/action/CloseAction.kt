package action

import events.DefaultCloseAction

/** events.CloseAction's values as the time zone page names them: [Default] is nothing pending. */
object CloseAction {
    val Default: events.CloseAction = DefaultCloseAction
}
