/*
 * Queues a system DownloadManager download of one chat attachment into the public Downloads
 * folder, named after the attachment's file name. Images are fetched from their image URL, and
 * every other attachment from its asset URL.
 */
package app.messages.ui

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.util.Log

import app.settings.FlagUtils as BoolUtils
import lp.AttachmentUtils

fun attachmentDownloadCoroutine(
    downloadState: AttachmentEvent,
    viewModel: GlobalMessagesViewModel
) {
    val attachment = downloadState.branelorAttachment?.attachment
    // isImage stays null when there is no attachment, so orFalse picks the asset-URL branch; with
    // no attachment, both the URL and the title end up empty.
    val isImage: Boolean? = if (attachment != null) AttachmentUtils.isImage(attachment) else null
    val imageUrl: String = if (BoolUtils.orFalse(isImage)) {
        downloadState.branelorAttachment?.attachment?.imageUrl ?: ""
    } else {
        downloadState.branelorAttachment?.attachment?.assetUrl ?: ""
    }
    val context = downloadState.context
    val title = downloadState.branelorAttachment?.fileName ?: ""
    try {
        val request = DownloadManager.Request(Uri.parse(imageUrl))
        request.setTitle(title)
        request.setNotificationVisibility(1)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            title
        )
        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)
        val dm = context.getSystemService("download") as DownloadManager
        dm.enqueue(request)
    } catch (e: Exception) {
        // Any failure is only logged and the caller gets no signal, for example when
        // DownloadManager.Request rejects an empty or non-HTTP URL.
        Log.e("AttachmentDownload", "Attachment download could not be started", e)
    }
}
