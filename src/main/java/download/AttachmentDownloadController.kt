package download

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import app.assignment.presenter.PreviewCallback
import app.chat.attachments.OptionCallback
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.CoroutineScope

/** Downloads a message's attachments through its [controller]. */
class AttachmentDownloader(val controller: Any)

/** Runs attachment downloads in [scope] with the system's DownloadManager of [context]. */
class AttachmentDownloadController(val context: Context, val scope: CoroutineScope)

/**
 * One attachment's download: its uri from [uriGenerator], into Downloads under its name, the request seen by
 * [interceptor] before the DownloadManager enqueues it.
 */
class DownloadAttachmentJob(
    private val controller: AttachmentDownloadController,
    private val attachment: Attachment,
    private val uriGenerator: PreviewCallback,
    private val interceptor: OptionCallback,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = attachment.title ?: attachment.name ?: ""
        val request = DownloadManager.Request(uriGenerator.generateDownloadUri(attachment))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        interceptor.intercept(request)
        controller.context.getSystemService(DownloadManager::class.java)!!.enqueue(request)
    }
}
