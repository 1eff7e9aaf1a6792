package app.messages.ui2

import androidx.lifecycle.viewModelScope
import app.messages.analytics.MessagesEvent
import app.util.AnalyticsLogger
import download.AttachmentDownloadController
import download.AttachmentDownloader

/** Where the thread's message actions are posted (the thread view model's `actions`): each one is tracked. */
class ThreadActions(private val analytics: AnalyticsLogger) {
    fun post(action: Any) = if (action is MessagesEvent) analytics.track(action) else analytics.track(action.javaClass.simpleName)
}

/** The thread view model's actions, tracked by its analytics. */
val GlobalMessageActionsViewModel.actions: ThreadActions get() = ThreadActions(globalMessagesAnalytics)

/** The thread view model's attachment downloader: the system's DownloadManager, on the view model's scope. */
val GlobalMessageActionsViewModel.attachmentDownloader: AttachmentDownloader
    get() = AttachmentDownloader(AttachmentDownloadController(stringResourceProvider.context, viewModelScope))

// The action each message menu event carries.
val AttachmentRemoveRequest.action: Any get() = imageInfo
val AttachmentUploadRequest.action: Any get() = fileInfo
val OnMessageSentWithMentions.action: Any get() = event
val OnMessageMediaAttachmentClick.action: Any get() = event
val OnMessageFileAttachmentClick.action: Any get() = event
val OnTrackMessageThreadViewed.action: Any get() = event
val OnTrackMessageThreadClosed.action: Any get() = event
val OnModifiedReactionClick.action: Any get() = reactionsClickInfo
val ModifiedMessagePinEvent.action: Any get() = pinInfo
