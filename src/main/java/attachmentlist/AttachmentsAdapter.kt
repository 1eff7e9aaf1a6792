package attachmentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import adapters.AttachmentsAdapter.Diff
import adapters.AttachmentsAdapter.Holder
import attachmentactions.AttachmentActionListener
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.R

/**
 * The attachments of a thread, a row each (its file name, and Download where [canDownload]); a row tapped or its
 * Download go to [listener]. Its rows and their diff are the legacy thread info adapter's ([adapters.AttachmentsAdapter]).
 */
class AttachmentsAdapter(
    private val listener: AttachmentActionListener,
    private val canDownload: Boolean,
) : PagingDataAdapter<AttachmentUI, Holder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.messages_thread_attachment_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = getItem(position) ?: return
        holder.name.text = attachment.fileName
        holder.itemView.setOnClickListener { listener.onAttachmentClicked(attachment) }
        holder.download.visibility = if (canDownload) View.VISIBLE else View.GONE
        holder.download.setOnClickListener { listener.onDownloadClicked(attachment) }
    }
}
