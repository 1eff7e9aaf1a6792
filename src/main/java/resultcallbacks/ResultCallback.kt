package resultcallbacks

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultCallback
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

/**
 * An activity result's handler, chosen by [kind]. Case 26, the thread attachments page's save: once the user has
 * picked where to save it (the result OK), the attachment picked ([MessagesThreadAttachmentsFragment.selectedUrl]) is
 * downloaded. Case 1, the legacy thread info page's save: the same for its attachment ([ThreadInfoFragment.attachmentUrl]),
 * with the system's download manager into Downloads.
 */
class ResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            1 -> {
                val fragment = target as ThreadInfoFragment
                if (result) {
                    val url = fragment.attachmentUrl
                    val request = DownloadManager.Request(Uri.parse(url))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.substringAfterLast('/'))
                    (fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                }
            }
            26 -> {
                val fragment = target as MessagesThreadAttachmentsFragment
                if (result) {
                    val url = fragment.selectedUrl
                    fragment.viewModel.download(fragment.requireContext(), url, url.substringAfterLast('/'))
                }
            }
        }
    }
}
