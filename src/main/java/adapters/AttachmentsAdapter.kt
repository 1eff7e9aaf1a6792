package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.R
import sender.SenderBoxView

/**
 * The legacy thread info page's attachments, a row each (its file name, and Download where [canDownload]); a row tapped
 * or its Download go to [view]. t is submitList. A downloaded attachment ([markLoaded]) offers no Download again until its
 * download is marked failed ([markFailed]).
 */
class AttachmentsAdapter(
    private val view: SenderBoxView,
    private val canDownload: Boolean,
) : ListAdapter<AttachmentUI, AttachmentsAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.attachment_name)
        val download: TextView = view.requireViewById(R.id.attachment_download)
    }

    private val downloaded = mutableSetOf<String>()

    fun t(list: List<AttachmentUI>) = submitList(list)

    fun markLoaded(url: String) {
        if (downloaded.add(url)) notifyDataSetChanged()
    }

    fun markFailed(url: String) {
        if (downloaded.remove(url)) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.messages_thread_attachment_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = getItem(position)
        holder.name.text = attachment.fileName
        holder.itemView.setOnClickListener { view.onAttachmentClick(attachment) }
        holder.download.visibility = if (canDownload && attachment.url !in downloaded) View.VISIBLE else View.GONE
        holder.download.setOnClickListener { view.onDownloadClick(attachment) }
    }

    object Diff : DiffUtil.ItemCallback<AttachmentUI>() {
        override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem == newItem
    }
}
