package app.messages.handlers

import de.palm.composestateevents.StateEventWithContent
import events.CloseAction

// The quick contacts' one-shot events as SearchContactsState names them: a click that carries what it opens (a
// StateEventWithContent: the message sent, the members to add, the user's details) and a navigation that carries
// nothing (the project's state event, CloseAction). Their consumed values are what ScreenBlockLambda sets back.

typealias ClickHandler = StateEventWithContent<*>

typealias NavigateHandler = CloseAction
