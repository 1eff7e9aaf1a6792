/*
 * Runs one media-page action, chosen by the kind fixed at construction, and casts the event to the
 * matching MediaEvent type. The one-argument invoke passes the view model's emit to the
 * two-argument one as the update. Each branch acts through the device (activities, downloads) or
 * through the view model's analytics.
 */
package app.shared

import android.content.Intent
import android.net.Uri
import app.messages.ui.AttachmentEvent
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaEvent
import app.messages.ui.attachmentDownloadCoroutine
import com.branelor.global.messages.ui.models.BranelorAttachment
import kotlin.coroutines.Continuation

/**
 * The media pages' actions on an attachment, by [kind]: 14 opens a file in the device's viewer, 15 tracks a page
 * viewed, 16 flags the attachment's message (tracked, where manual flagging is enabled), 17 downloads an attachment
 * ([attachmentDownloadCoroutine]: the system's DownloadManager, into Downloads), 18 shares its link.
 */
class EventActionLambda(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit, suspend (Any?, (Any) -> Unit) -> Unit {
    override suspend fun invoke(event: Any) = invoke(event, viewModel::emit)

    override suspend fun invoke(event: Any?, update: (Any) -> Unit) {
        val analytics = viewModel.globalMessagesAnalytics
        // Any kind other than 14 to 17 falls to the share branch, so the event must then be an
        // OnShareAttachment or the cast throws.
        when (kind) {
            14 -> {
                val open = event as MediaEvent.OnOpenFile
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(urlOf(open.attachment)), open.attachment.attachment.mimeType)
                // The new-task flag lets the event's context start the chooser even when that
                // context is not an activity.
                open.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            15 -> analytics.logEvent("Screen Viewed", mapOf("screen" to (event as MediaEvent.OnScreenViewed).screen))
            16 -> if (viewModel.currentState.isManualFlaggedMessagesEnabled) {
                analytics.logEvent("Message Flagged", mapOf("message_id" to (event as MediaEvent.OnFlagMessage).attachment.messageId))
            }
            17 -> {
                val download = event as MediaEvent.OnDownloadAttachment
                attachmentDownloadCoroutine(AttachmentEvent(download.attachment, download.context), viewModel)
            }
            else -> {
                val share = event as MediaEvent.OnShareAttachment
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, urlOf(share.attachment))
                share.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * The asset URL wins; an image-only attachment uses its image URL. An attachment with neither
     * gives an empty string, which opening and sharing then use as it is.
     */
    private fun urlOf(attachment: BranelorAttachment) = attachment.attachment.assetUrl ?: attachment.attachment.imageUrl.orEmpty()
}
