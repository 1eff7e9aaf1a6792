package app.messages.ui2

// The message menu's events that SuspendCaseInvoker's case 27 and its last case let through; nothing reads ReactionUpdate's members.

class ReactionUpdate

/**
 * The pin or unpin of a message (the menu's [ModifiedMessagePinEvent]) under the name that the thread's view model
 * registers it by, with ThreadMessageActionsLambda's last case, which casts it to that event.
 */
typealias AttachmentDismissRequest = ModifiedMessagePinEvent
