package attachmentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import attachmentactions.AttachmentActionListener
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.R

/**
 * The attachments of a thread, a row each (its file name, and Download where [canDownload]); a row tapped or its
 * Download go to [listener].
 */
class AttachmentsAdapter(
    private val listener: AttachmentActionListener,
    private val canDownload: Boolean,
) : PagingDataAdapter<AttachmentUI, AttachmentsAdapter.AttachmentHolder>(DIFF) {

    class AttachmentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.attachment_name)
        val download: TextView = view.requireViewById(R.id.attachment_download)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder =
        AttachmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.messages_thread_attachment_item, parent, false))

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        val attachment = getItem(position) ?: return
        holder.name.text = attachment.fileName
        holder.itemView.setOnClickListener { listener.onAttachmentClicked(attachment) }
        holder.download.visibility = if (canDownload) View.VISIBLE else View.GONE
        holder.download.setOnClickListener { listener.onDownloadClicked(attachment) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AttachmentUI>() {
            override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem.url == newItem.url

            override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem == newItem
        }
    }
}
