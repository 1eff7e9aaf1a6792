package app.messages.ui

import android.content.Context
import app.messages.events.MemberCountLabel
import app.messages.events.MemberCountSummary
import com.branelor.global.messages.ui.models.BranelorAttachment

// The thread's events and states that SuspendCaseInvoker's cases 14 to 26 let through, with the members that the
// files which make or read them use (the message actions' handler, the attachment callbacks, the member count runner).

class Initialize

/** An attachment to download, and the context that downloads it. */
class AttachmentEvent(val branelorAttachment: BranelorAttachment?, val context: Context)

/** The attachment picked among [attachments]. */
class AttachmentSelected(val selectedItem: BranelorAttachment, val attachments: List<BranelorAttachment?>)

/** The draft's [content] once cleared; nothing says what it holds. */
class DraftClearedEvent(val content: Any?)

class DraftClearedState(val content: Any?)

class ClearDraftEvent

class SendEvent

/** Carries the thread's member count summary as its [action]. */
class AttachmentRemovedEvent(val action: MemberCountSummary)

/** Carries the thread's member count label as its [action]. */
class ContactSelectedEvent(val action: MemberCountLabel)

class GoBack

class SaveDraftEvent

class AttachmentsUiState(val attachments: List<BranelorAttachment?>)

class AttachmentUploadEvent
