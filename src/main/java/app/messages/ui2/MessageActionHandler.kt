/*
 * Turns a chat MessageAction chosen from a message menu into app-level events, then hands the same
 * action to the view model's performMessageAction. Depending on the action, it sets the shared
 * Compose states that pick and show an option dialog or a report dialog. It builds an info object
 * with the channel id, the channel member count and the message, and passes it to whatever
 * callback handlerState holds at that moment. Custom actions are told apart by their
 * extraProperties map. Download opens the first attachment and sends a request chosen by that
 * attachment's type, while Report and RemoveReport only write their own states.
 */
package app.messages.ui2

import androidx.compose.runtime.MutableState
import app.assignment.presenter.PreviewCallback
import app.chat.attachments.OptionCallback
import app.chat.pinning.ChatPinning
import app.chat.ui2.ChatUiUtils
import app.messages.info.CopyInfo
import app.messages.info.FileInfo
import app.messages.info.ImageInfo
import app.messages.info.PinInfo
import app.messages.info.ReactionsClickInfo
import app.messages.info.ResendInfo
import app.chat.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Copy
import io.getstream.chat.android.ui.common.state.messages.CustomAction
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Pin
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Resend

/**
 * Implements Function1 so an instance can be passed wherever a (MessageAction) -> Unit callback is
 * expected; all mutable states belong to the caller and are only written here.
 */
public class MessageActionHandler(
    private val cid: String,
    private val viewModel: MessageListViewModel,
    private val actionState: MutableState<MessageOptionType?>,
    private val visibilityState: MutableState<Boolean?>,
    private val handlerState: MutableState<(Any?) -> Unit>,
    private val downloadHandler: OptionCallback,
    private val fileSaver: PreviewCallback,
    private val reportedMessageState: MutableState<Message?>,
    private val reportedFlagState: MutableState<Boolean?>,
    private val removeReportState: MutableState<Int?>,
    private val removeReportFlagState: MutableState<Boolean?>
) : Function1<MessageAction, Unit> {
    /**
     * handlerState.value is read inside each branch on every call, so a callback swapped in later
     * is used from the next action on.
     */
    override fun invoke(messageAction: MessageAction) {
        when (messageAction) {
            is Copy -> {
                // Copy always selects the Copy option and shows it before the callback receives
                // the CopyMessageAction.
                actionState.value = MessageOptionType.Copy
                visibilityState.value = true
                val metadata = messageAction.message.user.extraData["metadata"]
                // If metadata is not a map, userType is empty; if the map has no "role" entry,
                // toString on null gives the text "null".
                val userType = if (metadata is Map<*, *>) metadata["role"].toString() else ""
                val handler = handlerState.value
                val action = CopyMessageAction(
                    CopyInfo(
                        cid = cid,
                        localUserInChannl = viewModel.channel.memberCount,
                        message = messageAction.message,
                        userType = userType
                    )
                )
                handler(action)
            }
            is Pin -> {
                val builderCount = messageAction.message
                // A message pinned by someone else shows the dialog only when its pin has already
                // expired; one with no expiry or a future expiry shows nothing, and an unpinned or
                // own message always shows it.
                if (builderCount.pinned && !ChatPinning.isOwnMessage(builderCount)) {
                    val pinExpires = builderCount.pinExpires
                    if (pinExpires != null && pinExpires.time < System.currentTimeMillis()) {
                        actionState.value = MessageOptionType.Pin
                        visibilityState.value = true
                    }
                } else {
                    actionState.value = MessageOptionType.Pin
                    visibilityState.value = true
                }
                val pinnedText = handlerState.value
                val memberCount = viewModel.channel.memberCount
                val events = messageAction.message
                val eventsPinExpires = events.pinExpires
                // Still pinned: pinned, not excluded and not yet expired
                val keySign2 = events.pinned && !ChatPinning.isOwnMessage(events) &&
                    (eventsPinExpires == null || eventsPinExpires.time >= System.currentTimeMillis())
                // toggleOption is the negation of the still-pinned test, e.g. pinned by another
                // user with pinExpires in the past gives keySign2 false and toggleOption true.
                pinnedText.invoke(
                    ModifiedMessagePinEvent(
                        pinInfo = PinInfo(
                            cid = cid,
                            localUserInChannl = memberCount,
                            message = events,
                            toggleOption = !keySign2
                        )
                    )
                )
            }
            is React -> {
                val handler2 = handlerState.value
                val channel2 = viewModel.channel
                // React sends the chosen reaction with the message and member count and sets no
                // dialog state.
                handler2.invoke(
                    OnModifiedReactionClick(
                        reactionsClickInfo = ReactionsClickInfo(
                            cid,
                            channel2.memberCount,
                            messageAction.message,
                            messageAction.reaction
                        )
                    )
                )
            }
            is CustomAction -> {
                val date = messageAction.extraProperties
                val timeStamp = messageAction.message
                // extraProperties maps are compared by equality with each predefined
                // CustomMessageAction; a map that matches none of them causes nothing here, though
                // the action still reaches performMessageAction below.
                if (date != CustomMessageAction.Download.extraProperties) {
                    if (date != CustomMessageAction.Report.extraProperties) {
                        if (date == CustomMessageAction.RemoveReport.extraProperties) {
                            // If no report can be parsed, the stored status is null but the
                            // remove-report flag is still raised.
                            val reportTracking = ChatUiUtils.parseMessageReport(timeStamp)
                            removeReportState.value = reportTracking?.status
                            removeReportFlagState.value = true
                        }
                    } else {
                        // Report stores the message itself and raises the report flag for the
                        // caller's dialog.
                        reportedMessageState.value = timeStamp
                        reportedFlagState.value = true
                    }
                } else {
                    // Only the first attachment counts; a message without attachments sends no
                    // open request, and attachmentType is then null, so no branch below matches.
                    val urlString3 = timeStamp.attachments.firstOrNull()
                    if (urlString3 != null) {
                        val retryClickHandler = handlerState.value
                        val handlerOrNull = downloadHandler
                        val photoListener = fileSaver
                        retryClickHandler.invoke(
                            AttachmentOpenRequest(
                                attachment = urlString3,
                                handler = handlerOrNull,
                                photoListener = photoListener
                            )
                        )
                    }
                    // picUrl keeps null for the image branch to default to empty, while imageUrl2
                    // is already defaulted to empty for the video and file branches.
                    val attachmentType = timeStamp.attachments.firstOrNull()
                        ?.type
                    val picUrl = timeStamp.attachments.firstOrNull()
                        ?.imageUrl
                    val imageUrl2 = timeStamp.attachments.firstOrNull()
                        ?.imageUrl ?: ""
                    val copyInfoToClick4 = viewModel.channel.memberCount
                    when (attachmentType) {
                        "image" -> {
                            val handler3 = handlerState.value
                            val imageInfo = ImageInfo(
                                cid = cid,
                                localUserInChannl = copyInfoToClick4,
                                message = timeStamp,
                                pic = picUrl ?: ""
                            )
                            // Image, video and voiceRecording attachments all send an
                            // AttachmentRemoveRequest carrying ImageInfo; they differ only in pic.
                            handler3.invoke(AttachmentRemoveRequest(imageInfo))
                        }
                        "video" -> {
                            val handler4 = handlerState.value
                            val imageInfo2 = ImageInfo(
                                cid = cid,
                                localUserInChannl = copyInfoToClick4,
                                message = timeStamp,
                                pic = imageUrl2
                            )
                            handler4.invoke(AttachmentRemoveRequest(imageInfo2))
                        }
                        "file" -> {
                            val handler5 = handlerState.value
                            val fileInfo = FileInfo(
                                cid = cid,
                                localUserInChannl = copyInfoToClick4,
                                message = timeStamp,
                                audio = imageUrl2
                            )
                            // Only the file type sends an AttachmentUploadRequest, carrying
                            // FileInfo with the image URL or empty in audio.
                            handler5.invoke(AttachmentUploadRequest(fileInfo))
                        }
                        "voiceRecording" -> {
                            val handler6 = handlerState.value
                            val imageInfo3 = ImageInfo(
                                cid = cid,
                                localUserInChannl = copyInfoToClick4,
                                message = timeStamp,
                                pic = ".aac"
                            )
                            handler6.invoke(AttachmentRemoveRequest(imageInfo3))
                        }
                    }
                }
            }
            is Delete -> {
                val copyInfoToClick5 = messageAction.message
                val handler7 = handlerState.value
                // Delete and Resend only pass their info to the callback and set no dialog state.
                handler7.invoke(
                    OnClickDeleteMessageOption(
                        deleteMessageInfo = DeleteMessageInfo(
                            cid = cid,
                            localUserInChannl = viewModel.channel.memberCount,
                            message = copyInfoToClick5
                        )
                    )
                )
            }
            is Resend -> {
                val copyInfoToClick6 = messageAction.message
                val handler8 = handlerState.value
                handler8.invoke(
                    OnMessageResend(
                        resendInfo = ResendInfo(
                            cid = cid,
                            localUserInChannl = viewModel.channel.memberCount,
                            message = copyInfoToClick6
                        )
                    )
                )
            }
        }
        // Runs after every branch, including custom actions that matched nothing, so the view
        // model always receives the original action.
        viewModel.performMessageAction(messageAction)
    }
}
