package sender

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.ui.models.AttachmentUI

/**
 * The sender box's attachments, a row each with its file name; a row tapped goes to [view]. t is submitList, a the
 * count of rows.
 */
abstract class AttachmentRowsAdapter(private val view: SenderBoxView) :
    ListAdapter<AttachmentUI, AttachmentRowsAdapter.Holder>(Diff) {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun t(list: List<AttachmentUI>) = submitList(list)

    fun a(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = getItem(position)
        holder.name.text = attachment.fileName
        holder.itemView.setOnClickListener { view.onAttachmentClick(attachment) }
    }

    private object Diff : DiffUtil.ItemCallback<AttachmentUI>() {
        override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem == newItem
    }
}

/** The sender box's documents. */
class DocumentsAdapter(view: SenderBoxView) : AttachmentRowsAdapter(view)

/** The sender box's images. */
class ImagesAdapter(view: SenderBoxView) : AttachmentRowsAdapter(view)
