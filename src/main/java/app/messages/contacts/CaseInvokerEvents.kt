package app.messages.contacts

// The values that SuspendCaseInvoker's cases 1 to 11 let through, under the names it gives them. Nothing else in
// the first commit reads them (two are sent by EventFactory), so they have no members.

class LoadType

class AssignmentViewModel

class StreamEvent

class ReactionEvent

class FunctionReferenceAdapter

class DeleteEvent

class ReadEvent

object NavigateToHiddenAndArchivedThreadEvent

class MuteEvent

class SelectContactEvent

object NavigateToCreateThreadEvent
