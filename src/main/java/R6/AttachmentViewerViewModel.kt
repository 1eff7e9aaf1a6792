package R6

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The attachment viewer's state: the attachments of its arguments, the page shown ([position]) and its attachment
 * ([currentAttachment], read as [attachment]); [events] are the permissions that a download asks for, whose answer
 * comes back to [onAttachmentResult].
 */
class AttachmentViewerViewModel(application: Application) : AndroidViewModel(application) {
    val attachments: MutableList<AttachmentUI> = mutableListOf()

    val position = MutableStateFlow(0)

    val currentAttachment = Bu.L0_2<AttachmentUI?>(null)

    val attachment: Flow<AttachmentUI?> = currentAttachment

    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The storage permission granted: the attachment shown is downloaded by the system's DownloadManager. */
    fun onAttachmentResult(granted: Boolean) {
        val shown = currentAttachment.value ?: return
        if (!granted) return
        val request = DownloadManager.Request(Uri.parse(shown.url))
            .setTitle(shown.fileName)
            .setMimeType(shown.mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, shown.fileName)
        (getApplication<Application>().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
