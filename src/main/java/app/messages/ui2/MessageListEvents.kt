package app.messages.ui2

/**
 * The thread's message list events under the names that its collectors give them (MessageListEvents.X); each is the
 * event of the thread's actions view model that stands under the other name (the copy, pin and file download are the
 * events that the message menu sends).
 */
object MessageListEvents {
    typealias OnMessageCopied = CopyMessageAction
    typealias OnMessageResend = app.messages.ui2.OnMessageResend
    typealias OnMessageSentWithMentions = app.messages.ui2.OnMessageSentWithMentions
    typealias OnMessageMediaAttachmentClick = app.messages.ui2.OnMessageMediaAttachmentClick
    typealias OnModifiedMessagePin = ModifiedMessagePinEvent
    typealias OnMessageAttachmentFileDownload = AttachmentOpenRequest
    typealias OnDownloadAttachment = AttachmentOpenRequest
}

/** The download of a message's file, as [DownloadAttachmentCollector] names it ([MessageListEvents.OnDownloadAttachment]). */
typealias OnDownloadAttachment = AttachmentOpenRequest
