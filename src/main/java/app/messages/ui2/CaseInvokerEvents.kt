package app.messages.ui2

// The message menu's events that SuspendCaseInvoker's case 27 and its last case let through; nothing reads their members.

class ReactionUpdate

class AttachmentDismissRequest
