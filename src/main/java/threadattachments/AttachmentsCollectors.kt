package threadattachments

import android.widget.Toast
import com.branelor.chat.R
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The thread attachments page's events: a download started is told with the file's name. */
class AttachmentsEventCollector(private val fragment: MessagesThreadAttachmentsFragment, continuation: Continuation<*>?) :
    suspend (String) -> Unit {
    override suspend fun invoke(fileName: String) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.attachment_download_started, fileName), Toast.LENGTH_SHORT).show()
    }
}

/** The thread's attachments, page by page, into the page's list. */
class AttachmentsListCollector(private val fragment: MessagesThreadAttachmentsFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.attachments.collect { fragment.adapter.submitData(it) }
    }
}
