package resultcallbacks

import androidx.activity.result.ActivityResultCallback
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment

/**
 * An activity result's handler, chosen by [kind]. Case 26, the thread attachments page's save: once the user has
 * picked where to save it (the result OK), the attachment picked ([MessagesThreadAttachmentsFragment.selectedUrl]) is
 * downloaded.
 */
class ResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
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
